/*
 * Publishes SeekingViewModel to the String-keyed ViewModel map through BindsModule, and publishes
 * its fully qualified name to a string set through KeyModule, with both using one shared key.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SeekingViewModel_HiltModules {
  private SeekingViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings("RestrictTo")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel")
    public abstract ViewModel binds(SeekingViewModel vm);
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
      return "com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel";
    }
  }
}
