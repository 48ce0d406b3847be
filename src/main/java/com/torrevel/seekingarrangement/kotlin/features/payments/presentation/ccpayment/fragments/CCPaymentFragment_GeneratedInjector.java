/*
 * Declares the single call through which a CCPaymentFragment receives its injected dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments;

public interface CCPaymentFragment_GeneratedInjector {
  void injectCCPaymentFragment(CCPaymentFragment cCPaymentFragment);
}
