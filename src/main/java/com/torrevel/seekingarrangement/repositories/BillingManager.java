/*
 * The constructor builds the Play billing client, with this object as its purchase listener, and
 * starts connecting at once. The screen then calls querySkuDetails, whose answer fills
 * skuDetailsMap; only after that can onCLickNewBillingLaunch find a package to sell. The store
 * reports each purchase to onPurchasesUpdated, which acknowledges every paid purchase and keeps
 * the last one in mPurchase until consumeNewBilling uses it. The first argument the listener's
 * onPurchasesUpdated receives is 0 for a cancel, 1 for an acknowledged purchase and 2 for any
 * failure.
 */
package com.torrevel.seekingarrangement.repositories;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.torrevel.seekingarrangement.interfaces.BillingUpdatesListener;
import com.torrevel.seekingarrangement.models.PackagesModel;
import com.torrevel.seekingarrangement.utils.FirebaseLogs;
import com.torrevel.seekingarrangement.utils.SAPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play billing for the older upgrade and boost screens: connects the client, looks up the
 * screen's packages in the store, launches a purchase tied to the member (account id) and to the
 * server's payment token (profile id), acknowledges a paid purchase before reporting it, and
 * consumes it once the server has credited it. Every outcome goes to the screen's
 * BillingUpdatesListener.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private final Activity mActivity;
    private final BillingUpdatesListener mListener;
    private final BillingClient mBillingClient;
    /**
     * Store details by product id. querySkuDetails fills the map and onCLickNewBillingLaunch reads
     * it. Nothing clears it, so details from earlier queries stay and still count toward a
     * successful lookup.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    /** The last purchase that was paid and acknowledged; consumeNewBilling consumes it. */
    private Purchase mPurchase;

    public BillingManager(Activity activity, BillingUpdatesListener listener, FirebaseLogs firebaseLogs) {
        this(activity, listener);
    }

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        mActivity = activity;
        mListener = listener;
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Setup counts as done only for an OK response code. Any other code is reported as
                // false.
                mListener.onBillingClientSetupFinished(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is reported as a failed setup. Nothing in this class
                // reconnects.
                mListener.onBillingClientSetupFinished(false);
            }
        });
    }

    public void querySkuDetails(boolean isSubs, ArrayList<PackagesModel> packages) {
        List<String> skus = new ArrayList<>();
        // The product ids come from the server's packages. isSubs picks either a subscription
        // lookup or a one-time lookup for all of them together.
        for (PackagesModel model : packages)
            skus.add(model.getProduct_id());
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus)
                .setType(isSubs ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP).build();
        mBillingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
            if (list != null)
                for (SkuDetails details : list)
                    skuDetailsMap.put(details.getSku(), details);
            // A lookup counts as found only when the store answered OK and at least one detail is
            // mapped. Otherwise the store's debug text is appended to the fixed message.
            boolean found = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !skuDetailsMap.isEmpty();
            mListener.skuDetailsMapCreated(found, found ? "" : "The packages are not available in the store. " + billingResult.getDebugMessage(), skuDetailsMap);
        });
    }

    public void onCLickNewBillingLaunch(String productId, String paymentReferenceToken) {
        SkuDetails details = skuDetailsMap.get(productId);
        // A product that has not been looked up, or that the store does not sell, is reported as
        // failure 2 with ITEM_UNAVAILABLE. The store sheet never opens.
        if (details == null) {
            mListener.onPurchasesUpdated(2, null, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "The package is not available in the store.");
            return;
        }
        // The account id is the member's stored uid. The profile id ties the purchase to the
        // server's payment token and to the product: token "abc" with product "gold_1m" gives
        // "abc#gold_1m".
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details)
                .setObfuscatedAccountId(SAPreferences.readString(mActivity, "uid"))
                .setObfuscatedProfileId(paymentReferenceToken + "#" + productId).build();
        BillingResult result = mBillingClient.launchBillingFlow(mActivity, params);
        // An OK result only means the sheet opened; the outcome arrives later in
        // onPurchasesUpdated. Any other code is reported as a failure right away.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            mListener.onPurchasesUpdated(2, null, result.getResponseCode(), result.getDebugMessage());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            mListener.onPurchasesUpdated(0, null, code, billingResult.getDebugMessage());
        } else if (code != BillingClient.BillingResponseCode.OK || purchases == null) {
            mListener.onPurchasesUpdated(2, null, code, billingResult.getDebugMessage());
        } else {
            for (final Purchase purchase : purchases) {
                // Only a paid purchase is acknowledged, and it is reported as success only once
                // the acknowledgement returns OK.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    mBillingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // mPurchase is set only after the acknowledgement, so a purchase that
                            // failed to acknowledge is never consumed. With several purchases, the
                            // last acknowledgement to finish wins.
                            mPurchase = purchase;
                            mListener.onPurchasesUpdated(1, purchase, result.getResponseCode(), "");
                        } else {
                            mListener.onPurchasesUpdated(2, purchase, result.getResponseCode(), result.getDebugMessage());
                        }
                    });
                } else {
                    // Any state other than paid, such as pending, goes to onPendingPurchase with
                    // the batch's response code (OK here) and the purchase token.
                    mListener.onPendingPurchase(code, purchase.getPurchaseToken(), purchase);
                }
            }
        }
    }

    public void consumeNewBilling() {
        // There is nothing to consume when no purchase was acknowledged or it was already
        // consumed.
        if (mPurchase == null)
            return;
        mBillingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(mPurchase.getPurchaseToken()).build(),
                (billingResult, token) -> mListener.onConsumeFinished(token, billingResult.getResponseCode()));
        // mPurchase is cleared at once, before the async result, so a second call cannot consume
        // the same purchase again. The result reaches onConsumeFinished together with the token.
        mPurchase = null;
    }

    public void destroy() {
        // Ends the client's connection. After this the manager can no longer look up, launch or
        // consume.
        mBillingClient.endConnection();
    }
}
