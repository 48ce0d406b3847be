/*
 * Supplies UserLocationsRepositoryImpl objects to Dagger: get asks the stored provider for a
 * SaService and newInstance passes it to the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationsRepositoryImpl_Factory implements Factory<UserLocationsRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public UserLocationsRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public UserLocationsRepositoryImpl get() {
    // The provider is queried on every call rather than once in the constructor, so each result
    // receives whatever SaService the provider yields at that moment.
    return newInstance(saServiceProvider.get());
  }

  public static UserLocationsRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new UserLocationsRepositoryImpl_Factory(saServiceProvider);
  }

  public static UserLocationsRepositoryImpl newInstance(SaService saService) {
    return new UserLocationsRepositoryImpl(saService);
  }
}
