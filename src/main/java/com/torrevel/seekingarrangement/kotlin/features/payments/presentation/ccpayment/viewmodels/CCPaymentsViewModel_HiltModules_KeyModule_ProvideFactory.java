/*
 * Supplies the CCPaymentsViewModel key string to the graph through a stateless factory. Both get
 * and the static provide return KeyModule's string after a null check, and create always hands out
 * one shared instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CCPaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CCPaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CCPaymentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialisation runs on first access, so the shared instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final CCPaymentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CCPaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
