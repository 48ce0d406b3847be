/*
 * Registers PurchaseBoostsViewModel twice under its fully qualified class name: BindsModule places
 * it in a String-keyed map of ViewModel, and KeyModule contributes the same name to a set of
 * strings. Both literals have to match exactly for the set entry to point at the map key.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseBoostsViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the nested modules.
   */
  private PurchaseBoostsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.PurchaseBoostsViewModel")
    public abstract ViewModel binds(PurchaseBoostsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.PurchaseBoostsViewModel";
    }
  }
}
