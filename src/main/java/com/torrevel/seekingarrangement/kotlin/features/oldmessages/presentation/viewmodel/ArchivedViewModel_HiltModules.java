/*
 * Registers ArchivedViewModel with Hilt in two parts that must agree. BindsModule adds the view
 * model to a multibound map of ViewModel, keyed by its fully qualified class name, and KeyModule
 * adds that same name to a multibound set of strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArchivedViewModel_HiltModules {
  private ArchivedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.ArchivedViewModel")
    public abstract ViewModel binds(ArchivedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the set entry and the map key will not
      // refer to the same view model.
      return "com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.ArchivedViewModel";
    }
  }
}
