/*
 * Declares the one method through which a PurchaseSubscriptionFragment is injected.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments;

public interface PurchaseSubscriptionFragment_GeneratedInjector {
  void injectPurchaseSubscriptionFragment(PurchaseSubscriptionFragment purchaseSubscriptionFragment);
}
