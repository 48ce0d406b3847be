/* Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store and cannot run here: see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
