/*
 * Supplies the SearchFiltersViewModel key string to Dagger through one shared, stateless factory.
 * provide() delegates to KeyModule.provide() and rejects a null result.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, created lazily when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module would raise NullPointerException here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(SearchFiltersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
