/*
 * Offers KeyModule's FetchPaymentCountriesViewModel key string to Dagger as a Factory<String>.
 * get() and the static provide() both call KeyModule.provide() and throw if it yields null.
 */
package com.torrevel.seekingarrangement.kotlin.common.paymentcountries;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FetchPaymentCountriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FetchPaymentCountriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FetchPaymentCountriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single factory instance lazily, and create() always returns that
   * same instance.
   */
  private static final class InstanceHolder {
    private static final FetchPaymentCountriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FetchPaymentCountriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
