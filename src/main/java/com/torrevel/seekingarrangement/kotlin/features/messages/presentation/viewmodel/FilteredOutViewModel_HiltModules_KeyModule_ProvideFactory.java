/*
 * Exposes KeyModule.provide as a Dagger Factory<String>. One instance is created lazily and shared
 * through the InstanceHolder idiom.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so no null value enters
    // the key set.
    return Preconditions.checkNotNullFromProvides(FilteredOutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
