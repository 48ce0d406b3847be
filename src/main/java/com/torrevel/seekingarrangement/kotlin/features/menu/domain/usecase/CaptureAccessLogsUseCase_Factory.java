/*
 * Creates CaptureAccessLogsUseCase instances for Dagger. Each get() resolves a
 * ProfileMenuRepository from the stored provider and passes it to the use case constructor through
 * newInstance, while create only wraps the provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureAccessLogsUseCase_Factory implements Factory<CaptureAccessLogsUseCase> {
  /**
   * Held unresolved, so the repository is looked up only when a use case is actually requested.
   */
  private final Provider<ProfileMenuRepository> profileMenuRepositoryProvider;

  public CaptureAccessLogsUseCase_Factory(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    this.profileMenuRepositoryProvider = profileMenuRepositoryProvider;
  }

  @Override
  public CaptureAccessLogsUseCase get() {
    // Each call yields a separate use case; the repository may be shared or new, depending on its
    // binding.
    return newInstance(profileMenuRepositoryProvider.get());
  }

  public static CaptureAccessLogsUseCase_Factory create(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    return new CaptureAccessLogsUseCase_Factory(profileMenuRepositoryProvider);
  }

  public static CaptureAccessLogsUseCase newInstance(ProfileMenuRepository profileMenuRepository) {
    return new CaptureAccessLogsUseCase(profileMenuRepository);
  }
}
