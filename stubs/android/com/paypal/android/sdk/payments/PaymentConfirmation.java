/*
 * Stand-in for the PayPal Android SDK's PaymentConfirmation (com.paypal.sdk:paypal-android-sdk): the
 * served SDK pulls card.io's native code and a payment service that can't run here. The code starts
 * no PayPal payment (its startPayPalService is empty), so nothing here pays: a confirmation is only
 * what a result Intent carries, read back from its parcel.
 */
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentConfirmation implements Parcelable {
    private final String confirmation;
    private final PayPalPayment payment;

    private PaymentConfirmation(String confirmation, PayPalPayment payment) {
        this.confirmation = confirmation;
        this.payment = payment;
    }

    /** The proof of payment, as PayPal reported it. */
    public JSONObject toJSONObject() {
        try {
            return new JSONObject(confirmation);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public PayPalPayment getPayment() {
        return payment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confirmation);
        dest.writeString(payment.toJSONObject().toString());
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel source) {
            return new PaymentConfirmation(source.readString(), new PayPalPayment(source.readString()));
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
