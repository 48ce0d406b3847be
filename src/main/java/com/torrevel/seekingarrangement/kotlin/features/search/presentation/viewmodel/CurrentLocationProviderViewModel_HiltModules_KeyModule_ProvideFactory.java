/*
 * Supplies the CurrentLocationProviderViewModel key string to Dagger as a stateless singleton
 * factory. get() and provide() both return KeyModule.provide() after a non-null check.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentLocationProviderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CurrentLocationProviderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, which makes the single instance lazy and
    // thread-safe under JVM class-loading rules.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(CurrentLocationProviderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CurrentLocationProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentLocationProviderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
