/*
 * Registers InboxViewModel with Hilt in two matching halves. BindsModule binds the view model into
 * a multibound ViewModel map keyed by its fully qualified class name, and KeyModule adds that same
 * name to a multibound set of strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InboxViewModel_HiltModules {
  private InboxViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.InboxViewModel")
    public abstract ViewModel binds(InboxViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to stay identical to the StringKey in BindsModule, so that the name in the set finds
      // the map entry for this view model.
      return "com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.InboxViewModel";
    }
  }
}
