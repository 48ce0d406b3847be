/*
 * Produces a CaptureAccessLogsUseCase on top of a ProfileMenuRepository. get() resolves the
 * repository through the stored provider when it is called, not at construction. It then passes
 * the repository to AuthModule.INSTANCE through the static helper, which rejects a null use case.
 * Each get() repeats both steps, so no instance is kept here.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.CaptureAccessLogsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesCaptureAccessLogsUseCaseFactory implements Factory<CaptureAccessLogsUseCase> {
  private final Provider<ProfileMenuRepository> profileMenuRepositoryProvider;

  public AuthModule_ProvidesCaptureAccessLogsUseCaseFactory(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    this.profileMenuRepositoryProvider = profileMenuRepositoryProvider;
  }

  @Override
  public CaptureAccessLogsUseCase get() {
    return providesCaptureAccessLogsUseCase(profileMenuRepositoryProvider.get());
  }

  public static AuthModule_ProvidesCaptureAccessLogsUseCaseFactory create(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    return new AuthModule_ProvidesCaptureAccessLogsUseCaseFactory(profileMenuRepositoryProvider);
  }

  public static CaptureAccessLogsUseCase providesCaptureAccessLogsUseCase(
      ProfileMenuRepository profileMenuRepository) {
    // The static form takes an already-resolved repository, so the same null check applies whether
    // the value came through get() or was passed in directly.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.providesCaptureAccessLogsUseCase(profileMenuRepository));
  }
}
