/*
 * Registers TwoFactorAuthenticationViewModel with Hilt's view model lookup in two matching parts.
 * BindsModule puts the view model into a string-keyed map of ViewModel bindings. KeyModule adds
 * the same string to a set of known keys.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TwoFactorAuthenticationViewModel_HiltModules {
  private TwoFactorAuthenticationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string returned by KeyModule.provide, character for character.
     * If the two differ, the view model's map entry and its registered key no longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel")
    public abstract ViewModel binds(TwoFactorAuthenticationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the fully qualified class name, the same text used as the map key in BindsModule.
      return "com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel";
    }
  }
}
