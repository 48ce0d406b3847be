/*
 * Wraps KeyModule.provide() as a Dagger Factory of String, shared through one lazily created
 * instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeightOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeightOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class delays creating INSTANCE until the first call, and every call then
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null instead of a string.
    return Preconditions.checkNotNullFromProvides(WeightOptionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WeightOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeightOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
