/*
 * Registers FetchPaymentCountriesViewModel with Hilt through two Dagger modules. BindsModule
 * places the view model in a String-keyed map of ViewModel. KeyModule contributes the same
 * class-name string to a set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.common.paymentcountries;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FetchPaymentCountriesViewModel_HiltModules {
  private FetchPaymentCountriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string from KeyModule.provide() below must remain identical.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.common.paymentcountries.FetchPaymentCountriesViewModel")
    public abstract ViewModel binds(FetchPaymentCountriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.common.paymentcountries.FetchPaymentCountriesViewModel";
    }
  }
}
