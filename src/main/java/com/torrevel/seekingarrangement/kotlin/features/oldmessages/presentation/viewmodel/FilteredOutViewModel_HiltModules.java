/*
 * Registers FilteredOutViewModel with Hilt through two modules that share one key. BindsModule
 * places the view model in a multibound ViewModel map under its fully qualified class name, and
 * KeyModule contributes the same name to a multibound set of strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FilteredOutViewModel_HiltModules {
  private FilteredOutViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.FilteredOutViewModel")
    public abstract ViewModel binds(FilteredOutViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must equal the StringKey on binds above; if the two differ, the set entry and
      // the map key no longer line up.
      return "com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.FilteredOutViewModel";
    }
  }
}
