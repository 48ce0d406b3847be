/*
 * Supplies SeekingProfileRepositoryImpl objects to Dagger; unlike the other repository factories
 * in this package, its one dependency is a SearchService, resolved from the held provider on each
 * get and passed to the constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository;

import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekingProfileRepositoryImpl_Factory implements Factory<SeekingProfileRepositoryImpl> {
  private final Provider<SearchService> searchServiceProvider;

  public SeekingProfileRepositoryImpl_Factory(Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SeekingProfileRepositoryImpl get() {
    return newInstance(searchServiceProvider.get());
  }

  public static SeekingProfileRepositoryImpl_Factory create(
      Provider<SearchService> searchServiceProvider) {
    return new SeekingProfileRepositoryImpl_Factory(searchServiceProvider);
  }

  public static SeekingProfileRepositoryImpl newInstance(SearchService searchService) {
    // Produces a new repository per call; any sharing depends on component scoping.
    return new SeekingProfileRepositoryImpl(searchService);
  }
}
