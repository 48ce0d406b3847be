/*
 * Declares two Dagger modules that register ForceVersionUpgradeViewModel with Hilt. BindsModule
 * puts the view model into a map of ViewModel keyed by its fully qualified class name, and
 * KeyModule adds that same name to a string set.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForceVersionUpgradeViewModel_HiltModules {
  /**
   * The private constructor stops the outer class from being instantiated; it only groups the two
   * nested modules.
   */
  private ForceVersionUpgradeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string returned by KeyModule.provide(), so that the set entry
     * and the map key name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.forceversion.ForceVersionUpgradeViewModel")
    public abstract ViewModel binds(ForceVersionUpgradeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.common.forceversion.ForceVersionUpgradeViewModel";
    }
  }
}
