/*
 * Holds two Dagger modules that register MessageConversationViewModel with Hilt's view-model
 * lookup. KeyModule adds the class's fully qualified name to a string set. BindsModule puts the
 * view model into a ViewModel map keyed by that same string.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageConversationViewModel_HiltModules {
  private MessageConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule below, so the key set and the map entry
      // name the same class.
      return "com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel")
    public abstract ViewModel binds(MessageConversationViewModel vm);
  }
}
