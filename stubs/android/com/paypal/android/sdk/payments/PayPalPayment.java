/* Stand-in for the PayPal Android SDK's PayPalPayment (paypal-android-sdk), which can't run here: see PaymentConfirmation. The payment as PayPal described it. */
package com.paypal.android.sdk.payments;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayPalPayment {
    private final String payment;

    PayPalPayment(String payment) {
        this.payment = payment;
    }

    public JSONObject toJSONObject() {
        try {
            return new JSONObject(payment);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
