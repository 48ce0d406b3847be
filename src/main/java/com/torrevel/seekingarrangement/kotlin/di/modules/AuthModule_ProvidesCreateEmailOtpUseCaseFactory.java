/*
 * Supplies a CreateEmailOtpUseCase that depends on an ApiAuthRepository. Resolution is deferred:
 * get() asks the provider for the repository, then AuthModule.INSTANCE builds the use case. A null
 * from the module ends in a NullPointerException instead of reaching the caller.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesCreateEmailOtpUseCaseFactory implements Factory<CreateEmailOtpUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public AuthModule_ProvidesCreateEmailOtpUseCaseFactory(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public CreateEmailOtpUseCase get() {
    // Provider.get() runs first, so any failure while resolving the repository surfaces before the
    // module method is invoked.
    return providesCreateEmailOtpUseCase(apiAuthRepositoryProvider.get());
  }

  public static AuthModule_ProvidesCreateEmailOtpUseCaseFactory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new AuthModule_ProvidesCreateEmailOtpUseCaseFactory(apiAuthRepositoryProvider);
  }

  public static CreateEmailOtpUseCase providesCreateEmailOtpUseCase(
      ApiAuthRepository apiAuthRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesCreateEmailOtpUseCase(apiAuthRepository));
  }
}
