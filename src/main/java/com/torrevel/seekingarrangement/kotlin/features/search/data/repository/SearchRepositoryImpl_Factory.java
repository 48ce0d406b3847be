/*
 * Builds SearchRepositoryImpl objects on top of a SearchService. get() resolves the service
 * provider on each call and forwards it to newInstance, which invokes the constructor. create
 * wraps a provider in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.repository;

import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchService> searchServiceProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The factory keeps no instance, so each get() creates a new repository unless the binding is
    // scoped elsewhere.
    return newInstance(searchServiceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<SearchService> searchServiceProvider) {
    return new SearchRepositoryImpl_Factory(searchServiceProvider);
  }

  public static SearchRepositoryImpl newInstance(SearchService searchService) {
    return new SearchRepositoryImpl(searchService);
  }
}
