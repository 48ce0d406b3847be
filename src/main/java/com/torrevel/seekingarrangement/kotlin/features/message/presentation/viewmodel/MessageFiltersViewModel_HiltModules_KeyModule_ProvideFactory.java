/*
 * Supplies the MessageFiltersViewModel key string as a Dagger Factory. get() and the static
 * provide() both return KeyModule.provide()'s value after Dagger's non-null check. create() hands
 * back one shared instance from a nested holder class that the JVM initialises once, on first use.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageFiltersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
