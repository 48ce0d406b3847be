package com.torrevel.seekingarrangement.models;

/**
 * A package on sale (membership, boost or ID verification) with its price in the member's currency.
 */
public class PackagesModel {
	private String paymentUid;
	private String product_id;
	private String name;
	private String display_name;
	private String type;
	private String price;
	private String currency;
	private String currency_html;
	private String duration_days;
	private String diamond_upgrade_extra_days;
	private String diamond_upgrade_prorated_days;
	private Taxes taxes;
	private boolean selected;

	public String getPaymentUid() {
		return paymentUid;
	}

	public void setPaymentUid(String paymentUid) {
		this.paymentUid = paymentUid;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplay_name() {
		return display_name;
	}

	public void setDisplay_name(String display_name) {
		this.display_name = display_name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency_html() {
		return currency_html;
	}

	public void setCurrency_html(String currency_html) {
		this.currency_html = currency_html;
	}

	public String getDuration_days() {
		return duration_days;
	}

	public void setDuration_days(String duration_days) {
		this.duration_days = duration_days;
	}

	public String getDiamond_upgrade_extra_days() {
		return diamond_upgrade_extra_days;
	}

	public void setDiamond_upgrade_extra_days(String diamond_upgrade_extra_days) {
		this.diamond_upgrade_extra_days = diamond_upgrade_extra_days;
	}

	public String getDiamond_upgrade_prorated_days() {
		return diamond_upgrade_prorated_days;
	}

	public void setDiamond_upgrade_prorated_days(String diamond_upgrade_prorated_days) {
		this.diamond_upgrade_prorated_days = diamond_upgrade_prorated_days;
	}

	public Taxes getTaxes() {
		return taxes;
	}

	public void setTaxes(Taxes taxes) {
		this.taxes = taxes;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
