/*
 * Supplies a FetchUserSigUseCase wired to a ProfileMenuRepository, the same input the access-log
 * and logout factories in this package take. get() fetches the repository from its provider and
 * delegates to AuthModule.INSTANCE. The static helper guarantees a non-null result or throws.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.FetchUserSigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesFetchUserSigUseCaseFactory implements Factory<FetchUserSigUseCase> {
  /**
   * The provider is held rather than the repository itself, so the repository is looked up only
   * when get() is called, not when the factory is built.
   */
  private final Provider<ProfileMenuRepository> profileMenuRepositoryProvider;

  public AuthModule_ProvidesFetchUserSigUseCaseFactory(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    this.profileMenuRepositoryProvider = profileMenuRepositoryProvider;
  }

  @Override
  public FetchUserSigUseCase get() {
    return providesFetchUserSigUseCase(profileMenuRepositoryProvider.get());
  }

  public static AuthModule_ProvidesFetchUserSigUseCaseFactory create(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    return new AuthModule_ProvidesFetchUserSigUseCaseFactory(profileMenuRepositoryProvider);
  }

  public static FetchUserSigUseCase providesFetchUserSigUseCase(
      ProfileMenuRepository profileMenuRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesFetchUserSigUseCase(profileMenuRepository));
  }
}
