/*
 * Builds CheckNewEmailIAvailableUseCase objects for Dagger from an injected ApiAuthRepository
 * Provider. The static create method wraps the provider in a factory, and each get call resolves
 * the provider and passes the repository to newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckNewEmailIAvailableUseCase_Factory implements Factory<CheckNewEmailIAvailableUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public CheckNewEmailIAvailableUseCase_Factory(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  /**
   * Resolves the provider anew on each call, so how often a repository is shared depends on that
   * provider's scope, not on this class.
   */
  @Override
  public CheckNewEmailIAvailableUseCase get() {
    return newInstance(apiAuthRepositoryProvider.get());
  }

  public static CheckNewEmailIAvailableUseCase_Factory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new CheckNewEmailIAvailableUseCase_Factory(apiAuthRepositoryProvider);
  }

  public static CheckNewEmailIAvailableUseCase newInstance(
      ApiAuthRepository apiAuthRepository) {
    return new CheckNewEmailIAvailableUseCase(apiAuthRepository);
  }
}
