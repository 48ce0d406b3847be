/*
 * Supplies SaveProfileUserUseCase objects to Dagger. The constructor keeps an OnboardingRepository
 * provider, and each get pulls a repository from it and passes it to newInstance, returning a new
 * use case every time.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveProfileUserUseCase_Factory implements Factory<SaveProfileUserUseCase> {
  /**
   * Held as a provider rather than a repository, so lookup is deferred until get is called.
   */
  private final Provider<OnboardingRepository> repositoryProvider;

  public SaveProfileUserUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveProfileUserUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SaveProfileUserUseCase_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new SaveProfileUserUseCase_Factory(repositoryProvider);
  }

  public static SaveProfileUserUseCase newInstance(OnboardingRepository repository) {
    return new SaveProfileUserUseCase(repository);
  }
}
