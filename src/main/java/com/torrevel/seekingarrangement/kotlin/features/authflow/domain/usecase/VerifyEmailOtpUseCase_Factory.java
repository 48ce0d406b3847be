/*
 * Creates VerifyEmailOtpUseCase for Dagger from an ApiAuthRepository Provider, which the
 * constructor or create stores and which each get call resolves before handing the repository to
 * newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailOtpUseCase_Factory implements Factory<VerifyEmailOtpUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public VerifyEmailOtpUseCase_Factory(Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  /**
   * Every call fetches a repository from the provider and builds a separate use case instance, so
   * results are never reused between calls.
   */
  @Override
  public VerifyEmailOtpUseCase get() {
    return newInstance(apiAuthRepositoryProvider.get());
  }

  public static VerifyEmailOtpUseCase_Factory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new VerifyEmailOtpUseCase_Factory(apiAuthRepositoryProvider);
  }

  public static VerifyEmailOtpUseCase newInstance(ApiAuthRepository apiAuthRepository) {
    return new VerifyEmailOtpUseCase(apiAuthRepository);
  }
}
