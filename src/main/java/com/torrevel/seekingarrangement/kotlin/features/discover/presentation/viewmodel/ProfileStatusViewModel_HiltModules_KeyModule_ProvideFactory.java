/*
 * Exposes KeyModule.provide() as a Factory<String>. One stateless instance is shared through a
 * lazily loaded holder class, and a null key is rejected.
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
public final class ProfileStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ProfileStatusViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initialises this holder on the first create() call, which makes the singleton lazy and
  // thread-safe without locking.
  private static final class InstanceHolder {
    private static final ProfileStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
