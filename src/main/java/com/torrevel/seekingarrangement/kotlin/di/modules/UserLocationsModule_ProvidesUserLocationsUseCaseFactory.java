/*
 * Supplies a FetchUserLocationsUseCase that wraps a UserLocationsRepository. get() resolves the
 * repository through its provider, then passes it to the static method, which delegates to the
 * UserLocationsModule singleton and checks that the result is not null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.repository.UserLocationsRepository;
import com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.usecase.FetchUserLocationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLocationsModule_ProvidesUserLocationsUseCaseFactory implements Factory<FetchUserLocationsUseCase> {
  private final Provider<UserLocationsRepository> repositoryProvider;

  public UserLocationsModule_ProvidesUserLocationsUseCaseFactory(
      Provider<UserLocationsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the repository on every call. Whether that repository is shared or new depends on how
   * its provider was bound, not on this class.
   */
  @Override
  public FetchUserLocationsUseCase get() {
    return providesUserLocationsUseCase(repositoryProvider.get());
  }

  public static UserLocationsModule_ProvidesUserLocationsUseCaseFactory create(
      Provider<UserLocationsRepository> repositoryProvider) {
    return new UserLocationsModule_ProvidesUserLocationsUseCaseFactory(repositoryProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive a null use case.
   */
  public static FetchUserLocationsUseCase providesUserLocationsUseCase(
      UserLocationsRepository repository) {
    return Preconditions.checkNotNullFromProvides(UserLocationsModule.INSTANCE.providesUserLocationsUseCase(repository));
  }
}
