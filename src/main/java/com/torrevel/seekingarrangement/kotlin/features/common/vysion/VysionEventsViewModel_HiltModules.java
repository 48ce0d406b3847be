/*
 * Holds two Dagger modules that register VysionEventsViewModel for Hilt's view model lookup:
 * BindsModule puts the view model into a ViewModel map under its fully qualified class name, and
 * KeyModule adds that name to a set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.vysion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VysionEventsViewModel_HiltModules {
  private VysionEventsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel")
    public abstract ViewModel binds(VysionEventsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The string equals the StringKey used in BindsModule, so the set entry and the map entry
      // share one key.
      return "com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel";
    }
  }
}
