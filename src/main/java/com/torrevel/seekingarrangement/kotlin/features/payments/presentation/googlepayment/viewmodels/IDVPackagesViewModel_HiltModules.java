/*
 * Exposes IDVPackagesViewModel to name-based lookup in two parts. KeyModule adds the fully
 * qualified class name to a set of strings, and BindsModule inserts the view model into a map of
 * ViewModel under that identical string.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A Dagger module for injecting view model instance of type <code>com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel</code>.
 */
public final class IDVPackagesViewModel_HiltModules {
  private IDVPackagesViewModel_HiltModules() {
  }
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * If this StringKey and KeyModule's string drift apart, the key set and the map no longer
     * correspond; Binds routes the map entry to the existing IDVPackagesViewModel binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel")
    public abstract ViewModel binds(IDVPackagesViewModel vm);
  }
}
