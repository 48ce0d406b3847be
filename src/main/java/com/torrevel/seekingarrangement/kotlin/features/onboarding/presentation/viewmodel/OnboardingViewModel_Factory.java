/*
 * Builds OnboardingViewModel instances for Dagger from four use cases: SaveProfileDataUseCase,
 * SaveLocationDataUseCase, MarkIPCFCompletedUseCase and UserProfileUseCase. The factory stores one
 * Provider per use case. get() resolves all four and passes them to newInstance, which calls the
 * view model constructor in the same order. The static create and newInstance methods let wiring
 * code build either the factory or a view model directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.MarkIPCFCompletedUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SaveLocationDataUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.SaveProfileDataUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.UserProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<SaveProfileDataUseCase> saveProfileDataUseCaseProvider;

  private final Provider<SaveLocationDataUseCase> saveLocationDataUseCaseProvider;

  private final Provider<MarkIPCFCompletedUseCase> markIPCFCompletedUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public OnboardingViewModel_Factory(Provider<SaveProfileDataUseCase> saveProfileDataUseCaseProvider,
      Provider<SaveLocationDataUseCase> saveLocationDataUseCaseProvider,
      Provider<MarkIPCFCompletedUseCase> markIPCFCompletedUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // The Providers are only stored, not called, so constructing the factory creates none of the
    // use cases.
    this.saveProfileDataUseCaseProvider = saveProfileDataUseCaseProvider;
    this.saveLocationDataUseCaseProvider = saveLocationDataUseCaseProvider;
    this.markIPCFCompletedUseCaseProvider = markIPCFCompletedUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // All four Providers are queried on every call, left to right. If any of them throws, no view
    // model is built.
    return newInstance(saveProfileDataUseCaseProvider.get(), saveLocationDataUseCaseProvider.get(), markIPCFCompletedUseCaseProvider.get(), userProfileUseCaseProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SaveProfileDataUseCase> saveProfileDataUseCaseProvider,
      Provider<SaveLocationDataUseCase> saveLocationDataUseCaseProvider,
      Provider<MarkIPCFCompletedUseCase> markIPCFCompletedUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new OnboardingViewModel_Factory(saveProfileDataUseCaseProvider, saveLocationDataUseCaseProvider, markIPCFCompletedUseCaseProvider, userProfileUseCaseProvider);
  }

  /**
   * The parameter order mirrors the OnboardingViewModel constructor. All four parameter types
   * differ, so swapping two arguments fails to compile rather than silently passing the wrong use
   * case.
   */
  public static OnboardingViewModel newInstance(SaveProfileDataUseCase saveProfileDataUseCase,
      SaveLocationDataUseCase saveLocationDataUseCase,
      MarkIPCFCompletedUseCase markIPCFCompletedUseCase, UserProfileUseCase userProfileUseCase) {
    return new OnboardingViewModel(saveProfileDataUseCase, saveLocationDataUseCase, markIPCFCompletedUseCase, userProfileUseCase);
  }
}
