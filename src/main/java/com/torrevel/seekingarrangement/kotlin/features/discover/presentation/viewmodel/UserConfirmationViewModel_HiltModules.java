/*
 * Registers UserConfirmationViewModel by class name in two places. BindsModule adds it to the
 * String-keyed ViewModel map, and KeyModule adds the same name to a set of strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserConfirmationViewModel_HiltModules {
  private UserConfirmationViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings("RestrictTo")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.UserConfirmationViewModel")
    public abstract ViewModel binds(UserConfirmationViewModel vm);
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
      return "com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.UserConfirmationViewModel";
    }
  }
}
