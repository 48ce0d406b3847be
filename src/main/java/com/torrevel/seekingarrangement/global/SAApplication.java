package com.torrevel.seekingarrangement.global;

import android.app.Application;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.HiltAndroidApp;
import timber.log.Timber;

/**
 * The application: the root of the Hilt graph (SAApplication_HiltComponents), the one Play billing
 * client that the pending-purchase check at start-up uses, and the Firebase analytics handle.
 */
@HiltAndroidApp(Application.class)
public class SAApplication extends Hilt_SAApplication {

    private static SAApplication instance;
    private static BillingClient billingClient;
    private static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
    }

    public static SAApplication getInstance() {
        return instance;
    }

    /** The billing client made by initBillingClient, or null before it. */
    public static BillingClient returnIntBillClient() {
        return billingClient;
    }

    public static FirebaseAnalytics analyticsFirebase() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(instance);
        }
        return firebaseAnalytics;
    }

    /** Connects a billing client for the check of purchases that were paid but not yet credited. */
    public void initBillingClient() {
        billingClient = BillingClient.newBuilder(this)
                .setListener((billingResult, purchases) -> { })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Timber.d("billing setup: %s", billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
