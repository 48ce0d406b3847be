/*
 * Lets Dagger construct ForgetPasswordUseCase lazily: the constructor or create only keeps an
 * ApiAuthRepository Provider, and the repository is fetched when get runs.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordUseCase_Factory implements Factory<ForgetPasswordUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public ForgetPasswordUseCase_Factory(Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ForgetPasswordUseCase get() {
    return newInstance(apiAuthRepositoryProvider.get());
  }

  public static ForgetPasswordUseCase_Factory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new ForgetPasswordUseCase_Factory(apiAuthRepositoryProvider);
  }

  /**
   * Direct construction path shared by get, usable wherever a repository is already at hand
   * without a provider.
   */
  public static ForgetPasswordUseCase newInstance(ApiAuthRepository apiAuthRepository) {
    return new ForgetPasswordUseCase(apiAuthRepository);
  }
}
