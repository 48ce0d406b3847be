/*
 * Gives the graph the UpgradePackagesViewModel key string. A single stateless factory is shared
 * through create, and get forwards to the static provide, which checks KeyModule's result for
 * null.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpgradePackagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradePackagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from KeyModule.provide causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UpgradePackagesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class initialises on the first create call, so the shared instance is made lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final UpgradePackagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradePackagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
