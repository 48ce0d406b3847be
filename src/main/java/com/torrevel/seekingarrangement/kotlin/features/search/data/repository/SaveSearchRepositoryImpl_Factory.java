/*
 * Produces SaveSearchRepositoryImpl objects backed by a SaService. get() asks the service provider
 * on every call and hands the result to newInstance, which only calls the constructor. create
 * wraps a provider in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSearchRepositoryImpl_Factory implements Factory<SaveSearchRepositoryImpl> {
  private final Provider<SaService> searchServiceProvider;

  public SaveSearchRepositoryImpl_Factory(Provider<SaService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SaveSearchRepositoryImpl get() {
    // Each call builds a new repository. Sharing one instance depends on the component's scope,
    // not on this class.
    return newInstance(searchServiceProvider.get());
  }

  public static SaveSearchRepositoryImpl_Factory create(
      Provider<SaService> searchServiceProvider) {
    return new SaveSearchRepositoryImpl_Factory(searchServiceProvider);
  }

  public static SaveSearchRepositoryImpl newInstance(SaService searchService) {
    return new SaveSearchRepositoryImpl(searchService);
  }
}
