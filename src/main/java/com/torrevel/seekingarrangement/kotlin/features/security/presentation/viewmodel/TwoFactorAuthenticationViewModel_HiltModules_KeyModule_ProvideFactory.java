/*
 * Exposes KeyModule's view model key string as a Factory, shared through a single instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared factory. The holder class is initialized only on first use, which creates
    // the instance lazily without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null. Here it returns a constant string, so every call yields
    // that string.
    return Preconditions.checkNotNullFromProvides(TwoFactorAuthenticationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TwoFactorAuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
