/*
 * Builds SearchFiltersViewModel instances for Dagger from a provider of an Android Context. get()
 * resolves the Context and delegates to newInstance. create() only wraps the provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFiltersViewModel_Factory implements Factory<SearchFiltersViewModel> {
  private final Provider<Context> contextProvider;

  public SearchFiltersViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFiltersViewModel get() {
    // The Context is fetched per call, and each call constructs a new view model.
    return newInstance(contextProvider.get());
  }

  public static SearchFiltersViewModel_Factory create(Provider<Context> contextProvider) {
    return new SearchFiltersViewModel_Factory(contextProvider);
  }

  public static SearchFiltersViewModel newInstance(Context context) {
    return new SearchFiltersViewModel(context);
  }
}
