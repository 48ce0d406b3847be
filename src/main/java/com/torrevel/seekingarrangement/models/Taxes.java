package com.torrevel.seekingarrangement.models;

/**
 * The tax on a package for the buyer's location (taxes_v2): rate, tax, taxable and gross
 * amounts. The empty one means untaxed.
 */
public class Taxes implements java.io.Serializable {
    private double rate;
    private double tax_amount;
    private double taxable_amount;
    private double gross_amount;
    private String location = "";

    public Taxes() {
    }

    public Taxes(double rate, double tax_amount, double taxable_amount, double gross_amount, String location) {
        this.rate = rate;
        this.tax_amount = tax_amount;
        this.taxable_amount = taxable_amount;
        this.gross_amount = gross_amount;
        this.location = location;
    }

    public double getRate() {
        return rate;
    }

    public double getTax_amount() {
        return tax_amount;
    }

    public double getGross_amount() {
        return gross_amount;
    }

    public String getLocation() {
        return location;
    }
}
