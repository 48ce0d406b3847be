/*
 * Registers FilteredOutViewModel with Hilt's ViewModel lookup in two parts. BindsModule puts the
 * instance into a string-keyed map of ViewModel, and KeyModule adds the same class-name string to
 * a set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilteredOutViewModel_HiltModules {
  private FilteredOutViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string matches the one KeyModule.provide returns. Changing one without the other
     * breaks the pairing between map entry and key set.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.FilteredOutViewModel")
    public abstract ViewModel binds(FilteredOutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.FilteredOutViewModel";
    }
  }
}
