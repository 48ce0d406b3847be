/*
 * Supplies ActivateEmailUseCase instances to Dagger, each built around an ApiAuthRepository taken
 * from the held Provider; create wraps a provider, get resolves it, and newInstance does the
 * construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateEmailUseCase_Factory implements Factory<ActivateEmailUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public ActivateEmailUseCase_Factory(Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  /**
   * Asks the provider for a repository on every call and builds a fresh use case, so this factory
   * caches nothing itself.
   */
  @Override
  public ActivateEmailUseCase get() {
    return newInstance(apiAuthRepositoryProvider.get());
  }

  public static ActivateEmailUseCase_Factory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new ActivateEmailUseCase_Factory(apiAuthRepositoryProvider);
  }

  public static ActivateEmailUseCase newInstance(ApiAuthRepository apiAuthRepository) {
    return new ActivateEmailUseCase(apiAuthRepository);
  }
}
