/*
 * Hands Dagger the ArchivedViewModel key string through one shared factory that holds no state.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArchivedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArchivedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so class loading creates the single instance
    // lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws if the module returns null; KeyModule.provide returns a constant, so
    // the check passes here.
    return Preconditions.checkNotNullFromProvides(ArchivedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArchivedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchivedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
