/*
 * Gives Dagger a way to build ChangeEmailUseCase from an ApiAuthRepository Provider: create stores
 * the provider, and get pulls a repository from it and hands it to newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailUseCase_Factory implements Factory<ChangeEmailUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public ChangeEmailUseCase_Factory(Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ChangeEmailUseCase get() {
    return newInstance(apiAuthRepositoryProvider.get());
  }

  public static ChangeEmailUseCase_Factory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new ChangeEmailUseCase_Factory(apiAuthRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository without any provider, so callers that already
   * hold one can skip get.
   */
  public static ChangeEmailUseCase newInstance(ApiAuthRepository apiAuthRepository) {
    return new ChangeEmailUseCase(apiAuthRepository);
  }
}
