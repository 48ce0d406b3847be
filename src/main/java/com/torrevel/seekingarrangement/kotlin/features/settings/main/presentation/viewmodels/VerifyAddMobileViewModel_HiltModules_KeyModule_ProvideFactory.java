/*
 * Exposes the key string from KeyModule.provide() as a Dagger factory. The factory holds no state,
 * so create() returns one shared instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyAddMobileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyAddMobileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() ever returns null, which a @Provides method may not do.
    return Preconditions.checkNotNullFromProvides(VerifyAddMobileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create() call, when the JVM initializes the holder class.
     */
    private static final VerifyAddMobileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyAddMobileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
