/*
 * Wraps KeyModule.provide() in a Factory<String>. A single shared instance is served from a holder
 * class, and a null result is refused.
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
public final class SeekingFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SeekingFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned by the module method becomes a NullPointerException here instead of an entry
    // in the key set.
    return Preconditions.checkNotNullFromProvides(SeekingFiltersViewModel_HiltModules.KeyModule.provide());
  }

  // Loaded only when create() first reads INSTANCE, so the instance is created lazily and the
  // JVM's class-initialisation rules make that thread-safe.
  private static final class InstanceHolder {
    private static final SeekingFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeekingFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
