/*
 * Supplies FetchUserLocationsUseCase objects to Dagger, resolving the UserLocationsRepository
 * interface from the held provider on each get and passing it to the constructor through
 * newInstance. The factory depends only on the interface, so which implementation arrives is
 * decided by the component's bindings.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository.UserLocationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchUserLocationsUseCase_Factory implements Factory<FetchUserLocationsUseCase> {
  private final Provider<UserLocationsRepository> userLocationsRepositoryProvider;

  public FetchUserLocationsUseCase_Factory(
      Provider<UserLocationsRepository> userLocationsRepositoryProvider) {
    this.userLocationsRepositoryProvider = userLocationsRepositoryProvider;
  }

  @Override
  public FetchUserLocationsUseCase get() {
    return newInstance(userLocationsRepositoryProvider.get());
  }

  /**
   * Only captures the provider; nothing is resolved until get runs.
   */
  public static FetchUserLocationsUseCase_Factory create(
      Provider<UserLocationsRepository> userLocationsRepositoryProvider) {
    return new FetchUserLocationsUseCase_Factory(userLocationsRepositoryProvider);
  }

  public static FetchUserLocationsUseCase newInstance(
      UserLocationsRepository userLocationsRepository) {
    return new FetchUserLocationsUseCase(userLocationsRepository);
  }
}
