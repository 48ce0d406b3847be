/*
 * Declares the one method that delivers injected dependencies into a
 * PurchaseOneTimeProductFragment.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments;

public interface PurchaseOneTimeProductFragment_GeneratedInjector {
  void injectPurchaseOneTimeProductFragment(PurchaseOneTimeProductFragment purchaseOneTimeProductFragment);
}
