/*
 * Supplies a ChangeEmailUseCase built from an ApiAuthRepository. The constructor only stores the
 * provider, and the repository is fetched when get() runs. AuthModule.INSTANCE receives the
 * repository through the static helper, which throws if the module returns null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.repository.ApiAuthRepository;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ChangeEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesChangeEmailUseCaseFactory implements Factory<ChangeEmailUseCase> {
  private final Provider<ApiAuthRepository> apiAuthRepositoryProvider;

  public AuthModule_ProvidesChangeEmailUseCaseFactory(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    this.apiAuthRepositoryProvider = apiAuthRepositoryProvider;
  }

  @Override
  public ChangeEmailUseCase get() {
    return providesChangeEmailUseCase(apiAuthRepositoryProvider.get());
  }

  /**
   * Each create() call returns a new factory wrapping the given provider; unlike a binding with no
   * arguments, there is no shared instance to reuse.
   */
  public static AuthModule_ProvidesChangeEmailUseCaseFactory create(
      Provider<ApiAuthRepository> apiAuthRepositoryProvider) {
    return new AuthModule_ProvidesChangeEmailUseCaseFactory(apiAuthRepositoryProvider);
  }

  public static ChangeEmailUseCase providesChangeEmailUseCase(
      ApiAuthRepository apiAuthRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesChangeEmailUseCase(apiAuthRepository));
  }
}
