/*
 * Builds VerifyAddMobileViewModel instances for Dagger from a single VerifyAddMobileUseCase
 * provider. create() wraps the provider. Each get() asks the provider for a use case and passes it
 * to newInstance(), which calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.VerifyAddMobileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAddMobileViewModel_Factory implements Factory<VerifyAddMobileViewModel> {
  private final Provider<VerifyAddMobileUseCase> verifyAddMobileUseCaseProvider;

  public VerifyAddMobileViewModel_Factory(
      Provider<VerifyAddMobileUseCase> verifyAddMobileUseCaseProvider) {
    this.verifyAddMobileUseCaseProvider = verifyAddMobileUseCaseProvider;
  }

  @Override
  public VerifyAddMobileViewModel get() {
    // Each call builds a new view model. Whether the use case is shared depends on how the
    // provider is scoped.
    return newInstance(verifyAddMobileUseCaseProvider.get());
  }

  public static VerifyAddMobileViewModel_Factory create(
      Provider<VerifyAddMobileUseCase> verifyAddMobileUseCaseProvider) {
    return new VerifyAddMobileViewModel_Factory(verifyAddMobileUseCaseProvider);
  }

  /**
   * Lets a caller that already has the use case build the view model without a provider.
   */
  public static VerifyAddMobileViewModel newInstance(
      VerifyAddMobileUseCase verifyAddMobileUseCase) {
    return new VerifyAddMobileViewModel(verifyAddMobileUseCase);
  }
}
