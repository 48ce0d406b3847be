package com.torrevel.seekingarrangement.models;

/**
 * The tax on a package's price, as a rate.
 */
public class Taxes {
	private double rate;

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}
}
