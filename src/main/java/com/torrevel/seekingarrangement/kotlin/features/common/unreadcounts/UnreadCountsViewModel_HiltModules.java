/*
 * Registers UnreadCountsViewModel with Hilt through two Dagger modules. KeyModule adds the class
 * name to a set of keys. BindsModule maps that same name to the instance as a ViewModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnreadCountsViewModel_HiltModules {
  private UnreadCountsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey on binds() exactly, so the set entry and the map key refer to
      // the same view model.
      return "com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * An alias to ViewModel under the class-name key, so it has no body.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel")
    public abstract ViewModel binds(UnreadCountsViewModel vm);
  }
}
