/*
 * Builds NagBarViewModel instances for Dagger. get() asks the stored provider for a
 * DismissNagBarUseCase and hands it to the view model's constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.common.nagbars;

import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.usecase.DismissNagBarUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NagBarViewModel_Factory implements Factory<NagBarViewModel> {
  private final Provider<DismissNagBarUseCase> dismissNagBarUseCaseProvider;

  public NagBarViewModel_Factory(Provider<DismissNagBarUseCase> dismissNagBarUseCaseProvider) {
    this.dismissNagBarUseCaseProvider = dismissNagBarUseCaseProvider;
  }

  @Override
  public NagBarViewModel get() {
    // A fresh view model is created on every call. The use case comes from its provider each time,
    // so sharing it depends on that provider's scope.
    return newInstance(dismissNagBarUseCaseProvider.get());
  }

  public static NagBarViewModel_Factory create(
      Provider<DismissNagBarUseCase> dismissNagBarUseCaseProvider) {
    return new NagBarViewModel_Factory(dismissNagBarUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from a use case it already holds.
   */
  public static NagBarViewModel newInstance(DismissNagBarUseCase dismissNagBarUseCase) {
    return new NagBarViewModel(dismissNagBarUseCase);
  }
}
