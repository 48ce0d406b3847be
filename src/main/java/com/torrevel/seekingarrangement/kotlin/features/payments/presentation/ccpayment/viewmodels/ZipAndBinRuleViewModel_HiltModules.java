/*
 * Makes ZipAndBinRuleViewModel findable by name. KeyModule contributes the fully qualified class
 * name to a set of strings, and BindsModule puts the view model into a map of ViewModel keyed by
 * the same string.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A Dagger module for injecting view model instance of type <code>com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.ZipAndBinRuleViewModel</code>.
 */
public final class ZipAndBinRuleViewModel_HiltModules {
  private ZipAndBinRuleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.ZipAndBinRuleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and KeyModule's returned string must be kept equal character for character; the
     * abstract method has no body because Binds aliases the existing ZipAndBinRuleViewModel
     * binding into the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.ZipAndBinRuleViewModel")
    public abstract ViewModel binds(ZipAndBinRuleViewModel vm);
  }
}
