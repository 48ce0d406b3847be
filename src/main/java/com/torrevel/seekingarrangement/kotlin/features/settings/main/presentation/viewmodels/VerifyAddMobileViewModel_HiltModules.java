/*
 * Registers VerifyAddMobileViewModel with Hilt under its fully qualified class name. BindsModule
 * maps the instance into a ViewModel map under that name, and KeyModule adds the same name to a
 * string set so the two stay paired.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyAddMobileViewModel_HiltModules {
  private VerifyAddMobileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.VerifyAddMobileViewModel")
    public abstract ViewModel binds(VerifyAddMobileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule, or the key set and the map entry no longer
      // match.
      return "com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.VerifyAddMobileViewModel";
    }
  }
}
