/*
 * Exposes ForceVersionUpgradeViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of
 * String. get() and the static provide() both return the module's class-name key, and create()
 * returns one lazily built instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.forceversion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForceVersionUpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForceVersionUpgradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // instead of entering the set.
    return Preconditions.checkNotNullFromProvides(ForceVersionUpgradeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForceVersionUpgradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForceVersionUpgradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
