/*
 * Declares the single call that injects a PaymentsHostActivity's dependencies.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment;

public interface PaymentsHostActivity_GeneratedInjector {
  void injectPaymentsHostActivity(PaymentsHostActivity paymentsHostActivity);
}
