/*
 * Wraps KeyModule.provide() as a Factory<String>. It is backed by one shared instance from a
 * holder class and refuses a null key.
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
public final class UserConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returns null, this throws NullPointerException rather than letting
    // null enter the key set.
    return Preconditions.checkNotNullFromProvides(UserConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE when create() first touches this class, so the singleton is lazy and
  // its initialisation is thread-safe.
  private static final class InstanceHolder {
    private static final UserConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
