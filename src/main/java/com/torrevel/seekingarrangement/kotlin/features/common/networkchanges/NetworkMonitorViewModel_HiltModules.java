/*
 * Registers NetworkMonitorViewModel with Hilt through two Dagger modules. KeyModule adds the class
 * name to a set of keys. BindsModule maps that same name to the instance, typed as ViewModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.networkchanges;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NetworkMonitorViewModel_HiltModules {
  private NetworkMonitorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must match the @StringKey on binds() character for character, because the key
      // set and the map both name the same view model.
      return "com.torrevel.seekingarrangement.kotlin.features.common.networkchanges.NetworkMonitorViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.networkchanges.NetworkMonitorViewModel")
    public abstract ViewModel binds(NetworkMonitorViewModel vm);
  }
}
