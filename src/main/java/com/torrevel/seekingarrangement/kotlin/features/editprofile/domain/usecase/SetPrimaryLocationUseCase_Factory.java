/*
 * Supplies SetPrimaryLocationUseCase objects to Dagger from a stored OnboardingRepository
 * provider. Get resolves the repository at call time and constructs a new use case for each call.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPrimaryLocationUseCase_Factory implements Factory<SetPrimaryLocationUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public SetPrimaryLocationUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPrimaryLocationUseCase get() {
    // No instance is cached here, so any reuse of a single use case has to come from whatever
    // wraps this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SetPrimaryLocationUseCase_Factory create(
      Provider<OnboardingRepository> repositoryProvider) {
    return new SetPrimaryLocationUseCase_Factory(repositoryProvider);
  }

  public static SetPrimaryLocationUseCase newInstance(OnboardingRepository repository) {
    return new SetPrimaryLocationUseCase(repository);
  }
}
