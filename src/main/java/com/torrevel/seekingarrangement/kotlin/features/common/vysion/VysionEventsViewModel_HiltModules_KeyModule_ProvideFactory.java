/*
 * Hands the VysionEventsViewModel key string to Dagger through a stateless shared factory: create
 * returns one instance held in a nested class, and provide forwards KeyModule.provide through a
 * not-null check.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.vysion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VysionEventsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VysionEventsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VysionEventsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first use of create, so INSTANCE is built once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final VysionEventsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VysionEventsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
