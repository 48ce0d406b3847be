/* Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store and cannot run here: see BillingClient. */
package com.android.billingclient.api;

import java.util.Locale;

/** The older view of a catalogue product, as querySkuDetailsAsync reports it. */
public final class SkuDetails {
    final ProductDetails product;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    SkuDetails(ProductDetails product) {
        this.product = product;
        if (product.getOneTimePurchaseOfferDetails() != null) {
            priceAmountMicros = product.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            priceCurrencyCode = product.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        } else {
            ProductDetails.PricingPhase phase = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
            priceAmountMicros = phase.getPriceAmountMicros();
            priceCurrencyCode = phase.getPriceCurrencyCode();
        }
    }

    public String getSku() {
        return product.getProductId();
    }

    public String getType() {
        return product.getProductType();
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    /** The price formatted with its currency code, e.g. "USD 9.99". */
    public String getPrice() {
        return String.format(Locale.US, "%s %.2f", priceCurrencyCode, priceAmountMicros / 1_000_000.0);
    }
}
