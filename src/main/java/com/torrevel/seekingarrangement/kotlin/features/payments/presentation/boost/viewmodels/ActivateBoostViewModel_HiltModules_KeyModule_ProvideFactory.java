/*
 * Exposes the view-model name from KeyModule.provide as a Factory of String, shared through one
 * lazily created instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivateBoostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActivateBoostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the single stateless instance is created
    // lazily and thread-safely by class loading.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(ActivateBoostViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActivateBoostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivateBoostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
