/*
 * Registers GoogleCredentialsManagerViewModel with Dagger. BindsModule adds it to a map of
 * ViewModel keyed by its full class name, and KeyModule contributes the same name to a set of
 * strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GoogleCredentialsManagerViewModel_HiltModules {
  private GoogleCredentialsManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel")
    public abstract ViewModel binds(GoogleCredentialsManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same constant that BindsModule uses as its map key, so the set entry and the map
     * key match.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel";
    }
  }
}
