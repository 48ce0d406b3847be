/*
 * Supplies a VerifyEmailOtpUseCase backed by an ApiAuthRepository, in parallel with the create-OTP
 * and change-email factories in this package. get() draws the repository from its provider when
 * called and forwards it to AuthModule.INSTANCE through the static helper, which throws on a null
 * result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesVerifyEmailOtpUseCaseFactory implements Factory<VerifyEmailOtpUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public AuthModule_ProvidesVerifyEmailOtpUseCaseFactory(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public VerifyEmailOtpUseCase get() {
    return providesVerifyEmailOtpUseCase(apiAuthRepositoryProvider.get());
  }

  public static AuthModule_ProvidesVerifyEmailOtpUseCaseFactory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new AuthModule_ProvidesVerifyEmailOtpUseCaseFactory(apiAuthRepositoryProvider);
  }

  /**
   * Usable without a factory when the repository is already in hand; it applies the same null
   * check as the get() path.
   */
  public static VerifyEmailOtpUseCase providesVerifyEmailOtpUseCase(
      ApiAuthRepository apiAuthRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesVerifyEmailOtpUseCase(apiAuthRepository));
  }
}
