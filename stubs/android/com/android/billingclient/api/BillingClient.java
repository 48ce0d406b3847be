/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing 7.x). The real
 * client talks to the Play Store app, which can't run here. This one answers unpaid: its store lists
 * no products and holds no purchases, and every launchBillingFlow ends without a purchase
 * (USER_CANCELED). Only a test's own call to the testOnly* hooks below may list a product or let the
 * next flow be paid; no start, setting or app code calls them.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** The store's catalogue and the account's owned purchases, shared by every client as on a device. */
    private static final List<ProductDetails> CATALOGUE = Collections.synchronizedList(new ArrayList<>());
    private static final List<Purchase> OWNED = Collections.synchronizedList(new ArrayList<>());
    private static boolean payNextFlow;
    private static java.util.function.Consumer<Purchase> onPaid;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String packageName;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.packageName = context.getPackageName();
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The params are ignored and build() does not require this call, unlike Play Billing,
         * whose build() throws when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }

    /** Test-only: lists a product in the stand-in store, as if configured in the Play Console. */
    public static void testOnlyAddProduct(String productId, String productType, long priceAmountMicros, String currencyCode) {
        CATALOGUE.add(new ProductDetails(productId, productType, priceAmountMicros, currencyCode));
    }

    /** Test-only: the next launchBillingFlow is paid and its purchase is delivered as PURCHASED. */
    public static void testOnlyPayNextFlow() {
        payNextFlow = true;
    }

    /** Test-only: as testOnlyPayNextFlow; the test is handed the purchase before the app (to have the store record it). */
    public static void testOnlyPayNextFlow(java.util.function.Consumer<Purchase> paid) {
        payNextFlow = true;
        onPaid = paid;
    }

    /** Test-only: empties the stand-in store (catalogue, owned purchases, pending payment). */
    public static void testOnlyReset() {
        CATALOGUE.clear();
        OWNED.clear();
        payNextFlow = false;
        onPaid = null;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    /**
     * This always succeeds: ready is set at once and OK is posted, unlike Play Billing, which
     * binds to the Play Store service and may report a failed setup or a later disconnection.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    private List<ProductDetails> find(List<String> ids, String type) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (CATALOGUE) {
            for (ProductDetails details : CATALOGUE) {
                if (ids.contains(details.getProductId()) && details.getProductType().equals(type)) found.add(details);
            }
        }
        return found;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            found.addAll(find(Collections.singletonList(product.productId), product.productType));
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected"), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (ProductDetails details : find(params.skus, params.type)) found.add(new SkuDetails(details));
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** Opens no dialog: the flow ends unpaid (USER_CANCELED) unless a test called testOnlyPayNextFlow. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        ProductDetails product = params.product();
        if (product == null || !CATALOGUE.contains(product)) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "the item is not in the store");
        }
        if (payNextFlow) {
            payNextFlow = false;
            Purchase purchase = new Purchase(packageName, product.getProductId(), product.getProductType(),
                    "GPA." + UUID.randomUUID(), UUID.randomUUID().toString(), System.currentTimeMillis(),
                    new AccountIdentifiers(params.obfuscatedAccountId, params.obfuscatedProfileId));
            OWNED.add(purchase);
            if (onPaid != null) onPaid.accept(purchase);
            onPaid = null;
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "the purchase was not paid"), null));
        }
        return result(BillingResponseCode.OK, "");
    }

    private Purchase owned(String purchaseToken) {
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
            }
        }
        return null;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) purchase.acknowledged = true;
        BillingResult result = purchase != null ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) OWNED.remove(purchase);
        BillingResult result = purchase != null ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "no such purchase");
        main.post(() -> responseListener.onConsumeResponse(result, params.purchaseToken));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (OWNED) {
            for (Purchase purchase : OWNED) {
                if (purchase.productType.equals(params.productType)) found.add(purchase);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }
}
