/*
 * Registers ProfileStatusViewModel under its class name in two ways. BindsModule adds the view
 * model to a String-keyed map of ViewModel bindings, and KeyModule adds the same name string to a
 * set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileStatusViewModel_HiltModules {
  private ProfileStatusViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings("RestrictTo")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel")
    public abstract ViewModel binds(ProfileStatusViewModel vm);
  }

  @Module
  @SuppressWarnings("RestrictTo")
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("RestrictTo")
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel";
    }
  }
}
