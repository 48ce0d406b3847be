/*
 * Creates FetchUserSigUseCase instances for Dagger from one ProfileMenuRepository provider. The
 * repository is resolved on every get() and handed to the use case constructor via newInstance,
 * and create returns a new factory without touching the provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.repository.ProfileMenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchUserSigUseCase_Factory implements Factory<FetchUserSigUseCase> {
  private final Provider<ProfileMenuRepository> profileMenuRepositoryProvider;

  public FetchUserSigUseCase_Factory(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    this.profileMenuRepositoryProvider = profileMenuRepositoryProvider;
  }

  @Override
  public FetchUserSigUseCase get() {
    // A new use case object is built on each call, around whatever repository the provider
    // returns.
    return newInstance(profileMenuRepositoryProvider.get());
  }

  public static FetchUserSigUseCase_Factory create(
      Provider<ProfileMenuRepository> profileMenuRepositoryProvider) {
    return new FetchUserSigUseCase_Factory(profileMenuRepositoryProvider);
  }

  public static FetchUserSigUseCase newInstance(ProfileMenuRepository profileMenuRepository) {
    return new FetchUserSigUseCase(profileMenuRepository);
  }
}
