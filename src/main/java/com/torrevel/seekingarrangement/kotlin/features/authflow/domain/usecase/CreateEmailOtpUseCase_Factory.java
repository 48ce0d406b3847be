/*
 * Produces CreateEmailOtpUseCase for Dagger. It holds an ApiAuthRepository Provider given through
 * create or the constructor, and each get call resolves it and passes the repository to
 * newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEmailOtpUseCase_Factory implements Factory<CreateEmailOtpUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public CreateEmailOtpUseCase_Factory(Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  /**
   * Returns a new use case per call; resolution of the repository is deferred until this point
   * rather than done at construction.
   */
  @Override
  public CreateEmailOtpUseCase get() {
    return newInstance(apiAuthRepositoryProvider.get());
  }

  public static CreateEmailOtpUseCase_Factory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new CreateEmailOtpUseCase_Factory(apiAuthRepositoryProvider);
  }

  public static CreateEmailOtpUseCase newInstance(ApiAuthRepository apiAuthRepository) {
    return new CreateEmailOtpUseCase(apiAuthRepository);
  }
}
