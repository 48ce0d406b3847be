/*
 * Creates LogoutUserUseCase instances for Dagger. A stored ProfileMenuRepository provider is
 * resolved inside get() and passed to the constructor through newInstance, so creating the factory
 * itself resolves nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  private final Provider<ProfileMenuRepository> profileMenuRepositoryProvider;

  public LogoutUserUseCase_Factory(Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    this.profileMenuRepositoryProvider = profileMenuRepositoryProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // Every call builds a new use case; whether the repository is shared depends on how its
    // provider is bound.
    return newInstance(profileMenuRepositoryProvider.get());
  }

  public static LogoutUserUseCase_Factory create(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    return new LogoutUserUseCase_Factory(profileMenuRepositoryProvider);
  }

  public static LogoutUserUseCase newInstance(ProfileMenuRepository profileMenuRepository) {
    return new LogoutUserUseCase(profileMenuRepository);
  }
}
