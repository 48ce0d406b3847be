package com.torrevel.seekingarrangement.interfaces;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.Map;

/**
 * What repositories.BillingManager reports to the screen that sells through Google Play.
 */
public interface BillingUpdatesListener {

    void onBillingClientSetupFinished(boolean isIABSetupSuccessful);

    /** The store's details of the screen's packages, by product id; reason tells why none came. */
    void skuDetailsMapCreated(boolean isPackageSuccess, String reason, Map<String, SkuDetails> skuDetailsMap);

    /** status: 0 cancelled by the member, 1 purchased, 2 failed. */
    void onPurchasesUpdated(int status, Purchase purchase, int billingResponseCode, String message);

    void onPendingPurchase(int responseCode, String purchaseToken, Purchase purchase);

    void onConsumeFinished(String token, int result);
}
