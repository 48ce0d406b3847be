/*
 * Gives Dagger the FilteredOutViewModel key string through a single factory instance that holds no
 * state.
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
public final class FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance, which is built the first time InstanceHolder is
    // touched and is thread-safe through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wrapped in Dagger's null check for values from provides methods; the module returns a string
    // literal, so the check never fails here.
    return Preconditions.checkNotNullFromProvides(FilteredOutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilteredOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
