/*
 * Exposes KeyModule's class-name string as a Factory<String>. create always returns one shared
 * instance held in InstanceHolder. Both get and provide call KeyModule.provide and reject a null
 * result.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoUploadEditProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoUploadEditProfileViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder is initialized on the first call, so the single instance is built lazily and
    // safely across threads by class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide returns null. It returns a constant here,
    // so the check passes.
    return Preconditions.checkNotNullFromProvides(PhotoUploadEditProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhotoUploadEditProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoUploadEditProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
