/*
 * Declares two Dagger modules that register SelfieVerificationViewModel with Hilt's view model
 * support. One binds the view model into a string-keyed map of ViewModel; the other adds the same
 * class name to a set of keys.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelfieVerificationViewModel_HiltModules {
  private SelfieVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel")
    public abstract ViewModel binds(SelfieVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same name used as the map key in BindsModule; Hilt matches the two by this
     * string, so changing one without the other breaks the match.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel";
    }
  }
}
