/*
 * Wraps the detection view model's KeyModule.provide() as a Dagger Factory of String, returning
 * its class-name key with a not-null check from both get() and the static provide(). create()
 * hands out one instance, built when InstanceHolder is first loaded.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.kount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KountDetectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KountDetectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KountDetectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final KountDetectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KountDetectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
