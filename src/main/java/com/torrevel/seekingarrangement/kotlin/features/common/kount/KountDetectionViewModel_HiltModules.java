/*
 * Registers the detection view model with Hilt through two Dagger modules. BindsModule binds it
 * into the ViewModel map under its fully qualified class name, and KeyModule contributes the same
 * name to a string set, so the map entry and the set key match.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.kount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KountDetectionViewModel_HiltModules {
  private KountDetectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetectionViewModel")
    public abstract ViewModel binds(KountDetectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetectionViewModel";
    }
  }
}
