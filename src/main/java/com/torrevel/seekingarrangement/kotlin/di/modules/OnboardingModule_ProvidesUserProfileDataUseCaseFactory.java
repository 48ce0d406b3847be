/*
 * Supplies a UserProfileUseCase from an OnboardingRepository, the same repository type the
 * account-type factory uses; get() resolves the repository and OnboardingModule.INSTANCE builds
 * the use case, null-checked on return.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.UserProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidesUserProfileDataUseCaseFactory implements Factory<UserProfileUseCase> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingModule_ProvidesUserProfileDataUseCaseFactory(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // Goes through the static method, so the provider path and direct calls share the same null
    // check.
    return providesUserProfileDataUseCase(onboardingRepositoryProvider.get());
  }

  public static OnboardingModule_ProvidesUserProfileDataUseCaseFactory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingModule_ProvidesUserProfileDataUseCaseFactory(onboardingRepositoryProvider);
  }

  public static UserProfileUseCase providesUserProfileDataUseCase(
      OnboardingRepository onboardingRepository) {
    // Wraps the module call so that a null result raises a NullPointerException rather than
    // escaping to callers.
    return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.providesUserProfileDataUseCase(onboardingRepository));
  }
}
