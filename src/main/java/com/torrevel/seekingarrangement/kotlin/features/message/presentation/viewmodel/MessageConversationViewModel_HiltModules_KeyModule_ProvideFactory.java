/*
 * Supplies the MessageConversationViewModel key string as a Dagger Factory. get() and the static
 * provide() both return KeyModule.provide()'s result after Dagger's non-null check. create()
 * returns a single shared instance from a nested holder class, which the JVM initialises once, on
 * first use.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageConversationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
