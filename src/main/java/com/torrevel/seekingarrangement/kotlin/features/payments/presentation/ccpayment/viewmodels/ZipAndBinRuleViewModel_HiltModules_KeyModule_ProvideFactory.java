/*
 * Hands the ZipAndBinRuleViewModel key string to the graph. One shared, stateless factory instance
 * comes from create, and get simply delegates to the static provide, which null-checks KeyModule's
 * result.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZipAndBinRuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ZipAndBinRuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide would raise NullPointerException here instead of entering the
    // set.
    return Preconditions.checkNotNullFromProvides(ZipAndBinRuleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates the single instance on the first create call, once, under
   * class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final ZipAndBinRuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZipAndBinRuleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
