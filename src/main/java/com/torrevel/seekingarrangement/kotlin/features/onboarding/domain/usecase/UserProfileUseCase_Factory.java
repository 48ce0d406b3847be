/*
 * Supplies UserProfileUseCase instances through Dagger's Factory interface, using an
 * OnboardingRepository Provider that is kept from construction onward.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileUseCase_Factory implements Factory<UserProfileUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  public UserProfileUseCase_Factory(Provider<OnboardingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // Each get() builds a new use case; the repository is whatever the Provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static UserProfileUseCase_Factory create(Provider<OnboardingRepository> repositoryProvider) {
    return new UserProfileUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository already in hand, with no Provider involved.
   */
  public static UserProfileUseCase newInstance(OnboardingRepository repository) {
    return new UserProfileUseCase(repository);
  }
}
