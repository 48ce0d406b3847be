package com.torrevel.seekingarrangement.utils;

import com.torrevel.seekingarrangement.R;

/**
 * The card brands the card forms recognise from a number's first digits, with the number's length,
 * the name shown for the brand and the images beside the number (front) and the CVV (back).
 */
public enum CardType {
    VISA("Visa", 16, R.drawable.payment_method_generic_card, R.drawable.payment_method_generic_card),
    MASTERCARD("MasterCard", 16, R.drawable.payment_method_generic_card, R.drawable.payment_method_generic_card),
    AMEX("American Express", 15, R.drawable.payment_method_generic_card, R.drawable.payment_method_generic_card),
    DISCOVER("Discover", 16, R.drawable.payment_method_generic_card, R.drawable.payment_method_generic_card),
    INVALID("Unknown", 16, R.drawable.payment_method_generic_card, R.drawable.payment_method_generic_card);

    public final String friendlyName;
    public final int length;
    public final int frontResource;
    public final int backResource;

    CardType(String friendlyName, int length, int frontResource, int backResource) {
        this.friendlyName = friendlyName;
        this.length = length;
        this.frontResource = frontResource;
        this.backResource = backResource;
    }
}
