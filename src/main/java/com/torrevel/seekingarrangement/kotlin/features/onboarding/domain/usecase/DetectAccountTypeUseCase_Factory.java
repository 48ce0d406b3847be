/*
 * Builds DetectAccountTypeUseCase objects for Dagger: get() takes an OnboardingRepository from the
 * stored Provider and passes it to newInstance, which calls the use case constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectAccountTypeUseCase_Factory implements Factory<DetectAccountTypeUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public DetectAccountTypeUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DetectAccountTypeUseCase get() {
    // The repository is fetched from the Provider on every call, and newInstance always uses new,
    // so each call returns a separate use case.
    return newInstance(repositoryProvider.get());
  }

  public static DetectAccountTypeUseCase_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new DetectAccountTypeUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and so skip the Provider.
   */
  public static DetectAccountTypeUseCase newInstance(OnboardingRepository repository) {
    return new DetectAccountTypeUseCase(repository);
  }
}
