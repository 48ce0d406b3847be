/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. create() hands out one shared
 * instance, which a nested holder class creates lazily.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetectAccountTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetectAccountTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same INSTANCE. The holder class loads only on first use, so JVM
    // class-initialisation rules make its creation lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so callers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(DetectAccountTypeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetectAccountTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetectAccountTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
