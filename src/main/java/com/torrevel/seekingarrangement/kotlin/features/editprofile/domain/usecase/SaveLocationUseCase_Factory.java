/*
 * Supplies SaveLocationUseCase objects to Dagger from a stored OnboardingRepository provider. The
 * repository is resolved lazily in get, and a new use case is built on every call.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLocationUseCase_Factory implements Factory<SaveLocationUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public SaveLocationUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLocationUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveLocationUseCase_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new SaveLocationUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand, with no provider involved; get
   * delegates here, so both paths construct it identically.
   */
  public static SaveLocationUseCase newInstance(OnboardingRepository repository) {
    return new SaveLocationUseCase(repository);
  }
}
