/*
 * Declares the one method that delivers injected dependencies into a
 * PurchaseIDVerificationFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments;

public interface PurchaseIDVerificationFragment_GeneratedInjector {
  void injectPurchaseIDVerificationFragment(PurchaseIDVerificationFragment purchaseIDVerificationFragment);
}
