/*
 * Supplies the LocalDbViewModel key string as a Dagger Factory. get() and the static provide()
 * both return KeyModule.provide()'s value after Dagger's non-null check. create() hands back one
 * shared instance held in a nested holder class. The JVM builds that instance only on the holder's
 * first use, and class initialisation makes that single creation thread-safe.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalDbViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalDbViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LocalDbViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalDbViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
