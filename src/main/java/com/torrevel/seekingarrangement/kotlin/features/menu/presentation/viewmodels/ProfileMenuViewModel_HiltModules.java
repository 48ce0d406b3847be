/*
 * Registers ProfileMenuViewModel with Hilt's view model lookup. KeyModule contributes the class's
 * fully qualified name to a string set, and BindsModule adds the view model to a ViewModel map
 * under that same name.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileMenuViewModel_HiltModules {
  /**
   * A grouping class for the two nested modules that is never instantiated.
   */
  private ProfileMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, because both identify the same view
      // model.
      return "com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels.ProfileMenuViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels.ProfileMenuViewModel")
    public abstract ViewModel binds(ProfileMenuViewModel vm);
  }
}
