/*
 * Provides the IDVPackagesViewModel key string through a stateless factory. create returns one
 * shared instance, and get defers to the static provide, which null-checks KeyModule's value.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDVPackagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IDVPackagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown here if KeyModule.provide yields null.
    return Preconditions.checkNotNullFromProvides(IDVPackagesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, so the sole instance is created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final IDVPackagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IDVPackagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
