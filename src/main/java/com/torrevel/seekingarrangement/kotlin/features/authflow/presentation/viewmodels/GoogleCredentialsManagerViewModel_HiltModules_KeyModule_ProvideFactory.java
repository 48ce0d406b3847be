/*
 * Shares one stateless factory for GoogleCredentialsManagerViewModel's key string. create()
 * returns the single INSTANCE, and both get() and provide() delegate to KeyModule.provide.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleCredentialsManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GoogleCredentialsManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if KeyModule.provide returns null, so callers never get null
   * here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GoogleCredentialsManagerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GoogleCredentialsManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleCredentialsManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
