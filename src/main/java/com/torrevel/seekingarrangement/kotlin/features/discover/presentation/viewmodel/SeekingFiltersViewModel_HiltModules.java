/*
 * Adds SeekingFiltersViewModel to the String-keyed ViewModel map through BindsModule, and adds its
 * fully qualified name to a string set through KeyModule, so that the key and the binding are
 * published together.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeekingFiltersViewModel_HiltModules {
  private SeekingFiltersViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings("RestrictTo")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel")
    public abstract ViewModel binds(SeekingFiltersViewModel vm);
  }

  @Module
  @SuppressWarnings("RestrictTo")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("RestrictTo")
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel";
    }
  }
}
