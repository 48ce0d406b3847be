/*
 * Registers LegacyMessagesViewModel with Hilt through two modules that must use the same name.
 * BindsModule puts the view model into a multibound ViewModel map under its fully qualified class
 * name, and KeyModule adds that name to a multibound set of strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LegacyMessagesViewModel_HiltModules {
  private LegacyMessagesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.LegacyMessagesViewModel")
    public abstract ViewModel binds(LegacyMessagesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character; otherwise the set entry
      // and the map key point at different view models.
      return "com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel.LegacyMessagesViewModel";
    }
  }
}
