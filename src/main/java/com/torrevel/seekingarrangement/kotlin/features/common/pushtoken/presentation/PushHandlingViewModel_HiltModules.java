/*
 * Registers PushHandlingViewModel with Hilt through two Dagger modules. KeyModule adds the class
 * name to a set of keys. BindsModule maps that same name to the instance as a ViewModel.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PushHandlingViewModel_HiltModules {
  private PushHandlingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey on binds(), since the key set and the view model map
      // are matched by this name.
      return "com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushHandlingViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Only an alias to ViewModel, so construction still goes through PushHandlingViewModel's own
     * factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushHandlingViewModel")
    public abstract ViewModel binds(PushHandlingViewModel vm);
  }
}
