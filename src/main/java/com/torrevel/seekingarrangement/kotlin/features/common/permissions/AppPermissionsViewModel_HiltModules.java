/*
 * Registers AppPermissionsViewModel with Hilt through two Dagger modules. KeyModule adds the class
 * name to a set of keys. BindsModule maps that same name to the instance as a ViewModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppPermissionsViewModel_HiltModules {
  private AppPermissionsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey string on binds() exactly. Otherwise the set entry and the map
      // entry would no longer name the same view model.
      return "com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Aliases the concrete view model as ViewModel under the class-name key, so it has no body of
     * its own.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel")
    public abstract ViewModel binds(AppPermissionsViewModel vm);
  }
}
