/*
 * Creates a DetectAccountTypeUseCase for Dagger from an OnboardingRepository: get() resolves the
 * repository from its provider and passes it to OnboardingModule.INSTANCE, and the result is
 * null-checked before return. Nothing is cached, so each get() resolves and builds again.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.DetectAccountTypeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingModule_ProvidesDetectAccountTypeUseCaseFactory implements Factory<DetectAccountTypeUseCase> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public OnboardingModule_ProvidesDetectAccountTypeUseCaseFactory(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    // The provider itself is not null-checked; a null provider would only fail when get()
    // dereferences it.
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public DetectAccountTypeUseCase get() {
    return providesDetectAccountTypeUseCase(onboardingRepositoryProvider.get());
  }

  public static OnboardingModule_ProvidesDetectAccountTypeUseCaseFactory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingModule_ProvidesDetectAccountTypeUseCaseFactory(onboardingRepositoryProvider);
  }

  /**
   * Usable directly with an existing repository; a null return from the module becomes a
   * NullPointerException.
   */
  public static DetectAccountTypeUseCase providesDetectAccountTypeUseCase(
      OnboardingRepository onboardingRepository) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.INSTANCE.providesDetectAccountTypeUseCase(onboardingRepository));
  }
}
