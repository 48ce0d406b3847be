/*
 * Serves KeyModule.provide() as a Factory<String> from a single lazily created instance, and fails
 * fast if the module returns null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SeekingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeekingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null return into a NullPointerException before the value
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(SeekingViewModel_HiltModules.KeyModule.provide());
  }

  // Initialised by the JVM on the first create() call, which gives a thread-safe lazy singleton
  // without locks.
  private static final class InstanceHolder {
    private static final SeekingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeekingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
