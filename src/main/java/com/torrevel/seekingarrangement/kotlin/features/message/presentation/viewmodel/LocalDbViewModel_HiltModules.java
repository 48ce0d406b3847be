/*
 * Holds two Dagger modules that register LocalDbViewModel with Hilt's view-model lookup. KeyModule
 * adds the class's fully qualified name to a set of strings. BindsModule puts the view model into
 * a ViewModel map under that same string key.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocalDbViewModel_HiltModules {
  private LocalDbViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey below, so the set entry and the map key name the same
      // view model.
      return "com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.LocalDbViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.LocalDbViewModel")
    public abstract ViewModel binds(LocalDbViewModel vm);
  }
}
