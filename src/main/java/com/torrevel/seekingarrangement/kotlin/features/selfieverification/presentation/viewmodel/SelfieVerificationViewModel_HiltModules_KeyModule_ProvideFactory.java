/*
 * Dagger Factory that returns the view model key string from KeyModule.provide, checked for null.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfieVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelfieVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(SelfieVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelfieVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfieVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
