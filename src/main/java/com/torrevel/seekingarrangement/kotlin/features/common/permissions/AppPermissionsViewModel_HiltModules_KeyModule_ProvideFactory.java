/*
 * Exposes KeyModule.provide() as a Factory<String> for the AppPermissionsViewModel key. Both get()
 * and the static provide() forward to it, and create() returns one shared instance.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.permissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPermissionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppPermissionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check throws when the module method returns null. It returns a constant here,
    // so the check always passes.
    return Preconditions.checkNotNullFromProvides(AppPermissionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppPermissionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppPermissionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
