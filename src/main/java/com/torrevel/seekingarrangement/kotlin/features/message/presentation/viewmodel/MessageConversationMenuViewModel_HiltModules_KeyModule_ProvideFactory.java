/*
 * Supplies the MessageConversationMenuViewModel key string as a Dagger Factory. get() and the
 * static provide() both return KeyModule.provide()'s value after Dagger's non-null check. create()
 * returns one shared instance from a nested holder class. The JVM initialises that holder lazily,
 * on first use and exactly once.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageConversationMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageConversationMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageConversationMenuViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageConversationMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageConversationMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
