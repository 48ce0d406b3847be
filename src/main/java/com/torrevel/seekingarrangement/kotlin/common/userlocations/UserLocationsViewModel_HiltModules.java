/*
 * Registers UserLocationsViewModel with Hilt through two Dagger modules that use the same fully
 * qualified class-name string. BindsModule puts the instance into a string-keyed map of
 * ViewModels. KeyModule adds that string to a set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.common.userlocations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserLocationsViewModel_HiltModules {
  private UserLocationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel")
    public abstract ViewModel binds(UserLocationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel";
    }
  }
}
