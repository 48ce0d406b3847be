/*
 * Produces LastSearchRepositoryImpl objects backed by a SaService. get() resolves the service
 * provider on every call and passes the result to newInstance, which calls the constructor. create
 * wraps a provider in a new factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSearchRepositoryImpl_Factory implements Factory<LastSearchRepositoryImpl> {
  private final Provider<SaService> searchServiceProvider;

  public LastSearchRepositoryImpl_Factory(Provider<SaService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public LastSearchRepositoryImpl get() {
    // Nothing is cached here, so each get() yields a separate repository unless the surrounding
    // component scopes this binding.
    return newInstance(searchServiceProvider.get());
  }

  public static LastSearchRepositoryImpl_Factory create(
      Provider<SaService> searchServiceProvider) {
    return new LastSearchRepositoryImpl_Factory(searchServiceProvider);
  }

  public static LastSearchRepositoryImpl newInstance(SaService searchService) {
    return new LastSearchRepositoryImpl(searchService);
  }
}
