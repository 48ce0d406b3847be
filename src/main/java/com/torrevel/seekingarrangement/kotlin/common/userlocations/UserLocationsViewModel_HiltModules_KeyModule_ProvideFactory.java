/*
 * Exposes KeyModule's key string as a Dagger Factory. get() delegates to the static provide, which
 * passes the result through checkNotNullFromProvides so that a null key is rejected.
 */
package com.torrevel.seekingarrangement.kotlin.common.userlocations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLocationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserLocationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserLocationsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is created on the first create() through JVM class initialization, and every
   * caller then shares that one stateless factory.
   */
  private static final class InstanceHolder {
    private static final UserLocationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserLocationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
