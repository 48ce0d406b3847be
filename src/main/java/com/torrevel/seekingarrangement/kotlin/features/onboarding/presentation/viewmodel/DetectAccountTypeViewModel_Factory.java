/*
 * Creates DetectAccountTypeViewModel instances for Dagger. The factory holds a Provider of
 * DetectAccountTypeUseCase. On each get() it resolves that Provider and passes the use case to the
 * view model constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.usecase.DetectAccountTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetectAccountTypeViewModel_Factory implements Factory<DetectAccountTypeViewModel> {
  private final Provider<DetectAccountTypeUseCase> detectAccountTypeUseCaseProvider;

  public DetectAccountTypeViewModel_Factory(
      Provider<DetectAccountTypeUseCase> detectAccountTypeUseCaseProvider) {
    // The Provider is only stored here, so building the factory creates no use case.
    this.detectAccountTypeUseCaseProvider = detectAccountTypeUseCaseProvider;
  }

  @Override
  public DetectAccountTypeViewModel get() {
    // The use case is resolved at request time rather than at factory construction. Each new view
    // model gets whatever instance the Provider returns then.
    return newInstance(detectAccountTypeUseCaseProvider.get());
  }

  public static DetectAccountTypeViewModel_Factory create(
      Provider<DetectAccountTypeUseCase> detectAccountTypeUseCaseProvider) {
    return new DetectAccountTypeViewModel_Factory(detectAccountTypeUseCaseProvider);
  }

  /**
   * Static shortcut that builds the view model from a use case the caller already has.
   */
  public static DetectAccountTypeViewModel newInstance(
      DetectAccountTypeUseCase detectAccountTypeUseCase) {
    return new DetectAccountTypeViewModel(detectAccountTypeUseCase);
  }
}
