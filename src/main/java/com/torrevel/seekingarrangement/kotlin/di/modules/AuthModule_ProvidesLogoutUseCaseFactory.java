/*
 * Supplies a LogoutUserUseCase from a ProfileMenuRepository. get() resolves the repository through
 * the stored provider and hands it to AuthModule.INSTANCE.providesLogoutUseCase. Because of the
 * helper's null check, a module that returns null fails here with a NullPointerException.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.LogoutUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesLogoutUseCaseFactory implements Factory<LogoutUserUseCase> {
  private final Provider<ProfileMenuRepository> profileMenuRepositoryProvider;

  public AuthModule_ProvidesLogoutUseCaseFactory(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    this.profileMenuRepositoryProvider = profileMenuRepositoryProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // No instance is remembered between calls: every get() repeats the provider lookup and the
    // module call, and each call returns whatever the module produces at that moment.
    return providesLogoutUseCase(profileMenuRepositoryProvider.get());
  }

  public static AuthModule_ProvidesLogoutUseCaseFactory create(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    return new AuthModule_ProvidesLogoutUseCaseFactory(profileMenuRepositoryProvider);
  }

  public static LogoutUserUseCase providesLogoutUseCase(ProfileMenuRepository profileMenuRepository) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesLogoutUseCase(profileMenuRepository));
  }
}
