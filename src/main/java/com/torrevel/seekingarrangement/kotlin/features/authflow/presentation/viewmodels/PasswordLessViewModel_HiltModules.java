/*
 * Registers PasswordLessViewModel with Dagger. BindsModule places it in a map of ViewModel keyed
 * by its full class name, and KeyModule adds that name to a set of strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordLessViewModel_HiltModules {
  private PasswordLessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel")
    public abstract ViewModel binds(PasswordLessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the same class-name string that BindsModule uses as its map key, so the two entries
     * line up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel";
    }
  }
}
