/*
 * Holds two Dagger modules that register MessageConversationMenuViewModel with Hilt's view-model
 * lookup. KeyModule contributes the class's fully qualified name to a string set. BindsModule
 * binds the view model into a ViewModel map under that same string key.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageConversationMenuViewModel_HiltModules {
  private MessageConversationMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so the set entry and the map key refer to
      // the same view model.
      return "com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationMenuViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationMenuViewModel")
    public abstract ViewModel binds(MessageConversationMenuViewModel vm);
  }
}
