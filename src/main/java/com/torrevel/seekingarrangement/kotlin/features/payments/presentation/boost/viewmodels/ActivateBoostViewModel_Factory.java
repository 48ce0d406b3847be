/*
 * Creates ActivateBoostViewModel instances whose only dependency is an ActivateBoostUseCase.
 * create stores the use case provider, get resolves it at request time, and newInstance calls the
 * view model constructor, so both paths build the view model the same way.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.ActivateBoostUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivateBoostViewModel_Factory implements Factory<ActivateBoostViewModel> {
  private final Provider<ActivateBoostUseCase> activateBoostUseCaseProvider;

  public ActivateBoostViewModel_Factory(
      Provider<ActivateBoostUseCase> activateBoostUseCaseProvider) {
    this.activateBoostUseCaseProvider = activateBoostUseCaseProvider;
  }

  @Override
  public ActivateBoostViewModel get() {
    // The use case is looked up on every call, so each view model gets whatever the provider
    // returns at that moment.
    return newInstance(activateBoostUseCaseProvider.get());
  }

  public static ActivateBoostViewModel_Factory create(
      Provider<ActivateBoostUseCase> activateBoostUseCaseProvider) {
    return new ActivateBoostViewModel_Factory(activateBoostUseCaseProvider);
  }

  /**
   * Builds the view model directly from a use case already in hand.
   */
  public static ActivateBoostViewModel newInstance(ActivateBoostUseCase activateBoostUseCase) {
    return new ActivateBoostViewModel(activateBoostUseCase);
  }
}
