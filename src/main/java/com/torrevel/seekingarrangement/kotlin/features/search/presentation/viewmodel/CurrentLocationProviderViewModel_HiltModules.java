/*
 * Registers CurrentLocationProviderViewModel with Hilt through two nested Dagger modules.
 * KeyModule adds the view model's fully qualified class name to a set of strings. BindsModule puts
 * the view model into a ViewModel map under that same name. The private constructors keep the
 * holder and both modules from being instantiated.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CurrentLocationProviderViewModel_HiltModules {
  private CurrentLocationProviderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey below so the set entry and the map entry name the
      // same view model.
      return "com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value; no instance is created here.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel")
    public abstract ViewModel binds(CurrentLocationProviderViewModel vm);
  }
}
