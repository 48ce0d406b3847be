/*
 * Lets UpgradePackagesViewModel be found by name. KeyModule contributes its fully qualified name
 * to a set of strings, and BindsModule files the view model in a map of ViewModel keyed by the
 * same name.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A Dagger module for injecting view model instance of type <code>com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel</code>.
 */
public final class UpgradePackagesViewModel_HiltModules {
  private UpgradePackagesViewModel_HiltModules() {
  }
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns exactly; the method stays abstract because
     * Binds only forwards the existing UpgradePackagesViewModel binding into the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel")
    public abstract ViewModel binds(UpgradePackagesViewModel vm);
  }
}
