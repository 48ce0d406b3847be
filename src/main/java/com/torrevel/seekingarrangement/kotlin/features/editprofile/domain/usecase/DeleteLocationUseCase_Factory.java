/*
 * Supplies DeleteLocationUseCase objects to Dagger from a stored OnboardingRepository provider.
 * Construction only keeps the provider. Each get asks the provider for a repository and hands it
 * to newInstance, so every call yields a new use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocationUseCase_Factory implements Factory<DeleteLocationUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public DeleteLocationUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteLocationUseCase get() {
    // Whether repeated calls share one repository depends on how the provider is bound, not on
    // this class.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteLocationUseCase_Factory create(Provider<OnboardingRepository> repositoryProvider) {
    return new DeleteLocationUseCase_Factory(repositoryProvider);
  }

  public static DeleteLocationUseCase newInstance(OnboardingRepository repository) {
    return new DeleteLocationUseCase(repository);
  }
}
