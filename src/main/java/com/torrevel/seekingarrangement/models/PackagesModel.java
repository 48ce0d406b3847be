/*
 * Carries one purchasable package and lets it cross screens inside an Intent by implementing
 * Parcelable. Fields are filled by the full constructor or, when Android unparcels the object, by
 * CREATOR through the protected Parcel constructor. The no-arg constructor leaves every String
 * null and both flags false. writeToParcel and the Parcel constructor form a pair that must list
 * fields in the same order, since a Parcel stores values without names. Price, duration and the
 * proration values are kept as text, and nothing here does arithmetic on them.
 */
package com.torrevel.seekingarrangement.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A package on the upgrade, boost or ID-verification screens: its ids, names, duration, price and
 * currency, tax data, and whether it is the selected one.
 */
public class PackagesModel implements Parcelable {
    private String paymentUid;
    private String type;
    private String product_id;
    private String currency_html;
    private String generic_upgrade_price;
    private String name;
    private String display_name;
    private String duration_days;
    private String currency;
    private String price;
    private String taxes_v2;
    /**
     * hasTaxes, and the fields near it that have no getter (generic_upgrade_price, taxes_v2 and
     * the three generic_upgrade_prorated/extra ones), are set only by the two constructors. The
     * parcel is what carries them on to the next screen.
     */
    private boolean hasTaxes;
    /**
     * selected has no setter: its value comes from a constructor and survives parcelling as a
     * byte.
     */
    private boolean selected;
    private Taxes taxes;
    private String generic_upgrade_prorated_credits;
    private String generic_upgrade_prorated_days;
    private String generic_upgrade_extra_days;

    public PackagesModel() {
    }

    public PackagesModel(String paymentUid, String type, String product_id, String currency_html, String generic_upgrade_price, String name, String display_name, String duration_days, String currency, String price, String taxes_v2, boolean hasTaxes, boolean selected, Taxes taxes, String generic_upgrade_prorated_credits, String generic_upgrade_prorated_days, String generic_upgrade_extra_days) {
        this.paymentUid = paymentUid;
        this.type = type;
        this.product_id = product_id;
        this.currency_html = currency_html;
        this.generic_upgrade_price = generic_upgrade_price;
        this.name = name;
        this.display_name = display_name;
        this.duration_days = duration_days;
        this.currency = currency;
        this.price = price;
        this.taxes_v2 = taxes_v2;
        this.hasTaxes = hasTaxes;
        this.selected = selected;
        this.taxes = taxes;
        this.generic_upgrade_prorated_credits = generic_upgrade_prorated_credits;
        this.generic_upgrade_prorated_days = generic_upgrade_prorated_days;
        this.generic_upgrade_extra_days = generic_upgrade_extra_days;
    }

    public String getPaymentUid() {
        return paymentUid;
    }

    public void setPaymentUid(String paymentUid) {
        this.paymentUid = paymentUid;
    }

    public String getType() {
        return type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCurrency_html() {
        return currency_html;
    }

    public void setCurrency_html(String currency_html) {
        this.currency_html = currency_html;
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

    public String getDuration_days() {
        return duration_days;
    }

    public void setDuration_days(String duration_days) {
        this.duration_days = duration_days;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public Taxes getTaxes() {
        return taxes;
    }

    /** The screens hand packages on to the card checkout in an intent (list_data). */
    protected PackagesModel(Parcel in) {
        // Reads go in exactly the order writeToParcel writes. The first eleven values are all
        // Strings, so swapping two reads, say name and display_name, would not fail but would
        // quietly swap their values.
        paymentUid = in.readString();
        type = in.readString();
        product_id = in.readString();
        currency_html = in.readString();
        generic_upgrade_price = in.readString();
        name = in.readString();
        display_name = in.readString();
        duration_days = in.readString();
        currency = in.readString();
        price = in.readString();
        taxes_v2 = in.readString();
        // Booleans travel as one byte each: true is written as 1, and reading 1 gives 1 != 0,
        // which is true; false round-trips through 0.
        hasTaxes = in.readByte() != 0;
        selected = in.readByte() != 0;
        // readSerializable returns a Serializable, so the cast to Taxes is needed;
        // writeSerializable accepts taxes only because Taxes is Serializable.
        taxes = (Taxes) in.readSerializable();
        generic_upgrade_prorated_credits = in.readString();
        generic_upgrade_prorated_days = in.readString();
        generic_upgrade_extra_days = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentUid);
        dest.writeString(type);
        dest.writeString(product_id);
        dest.writeString(currency_html);
        dest.writeString(generic_upgrade_price);
        dest.writeString(name);
        dest.writeString(display_name);
        dest.writeString(duration_days);
        dest.writeString(currency);
        dest.writeString(price);
        dest.writeString(taxes_v2);
        dest.writeByte((byte) (hasTaxes ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
        // Taxes sits between the two flag bytes and the three prorated strings, matching where the
        // constructor reads it.
        dest.writeSerializable(taxes);
        dest.writeString(generic_upgrade_prorated_credits);
        dest.writeString(generic_upgrade_prorated_days);
        dest.writeString(generic_upgrade_extra_days);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened object holds no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object.
     * createFromParcel hands the parcel to the protected constructor, and newArray returns an
     * array of the requested size.
     */
    public static final Creator<PackagesModel> CREATOR = new Creator<PackagesModel>() {
        @Override
        public PackagesModel createFromParcel(Parcel in) {
            return new PackagesModel(in);
        }

        @Override
        public PackagesModel[] newArray(int size) {
            return new PackagesModel[size];
        }
    };
}
