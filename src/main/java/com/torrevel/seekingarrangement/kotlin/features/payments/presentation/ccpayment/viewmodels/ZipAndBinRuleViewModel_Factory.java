/*
 * Builds ZipAndBinRuleViewModel instances from a provider for the zip code lookup use case and one
 * for the BIN rule use case. create wraps the two providers in a factory. Each get asks both
 * providers for a value and forwards them to newInstance, which invokes the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.BinRuleUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.ZipCodeLookUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZipAndBinRuleViewModel_Factory implements Factory<ZipAndBinRuleViewModel> {
  private final Provider<ZipCodeLookUpUseCase> zipCodeLookUpUseCaseProvider;

  private final Provider<BinRuleUseCase> binRuleUseCaseProvider;

  public ZipAndBinRuleViewModel_Factory(
      Provider<ZipCodeLookUpUseCase> zipCodeLookUpUseCaseProvider,
      Provider<BinRuleUseCase> binRuleUseCaseProvider) {
    this.zipCodeLookUpUseCaseProvider = zipCodeLookUpUseCaseProvider;
    this.binRuleUseCaseProvider = binRuleUseCaseProvider;
  }

  @Override
  public ZipAndBinRuleViewModel get() {
    // The zip lookup provider is queried first, then the BIN rule provider, because of
    // left-to-right argument order. A fresh view model is built on every call.
    return newInstance(zipCodeLookUpUseCaseProvider.get(), binRuleUseCaseProvider.get());
  }

  public static ZipAndBinRuleViewModel_Factory create(
      Provider<ZipCodeLookUpUseCase> zipCodeLookUpUseCaseProvider,
      Provider<BinRuleUseCase> binRuleUseCaseProvider) {
    return new ZipAndBinRuleViewModel_Factory(zipCodeLookUpUseCaseProvider, binRuleUseCaseProvider);
  }

  /**
   * Constructs the view model directly from two ready use cases, bypassing the providers.
   */
  public static ZipAndBinRuleViewModel newInstance(ZipCodeLookUpUseCase zipCodeLookUpUseCase,
      BinRuleUseCase binRuleUseCase) {
    return new ZipAndBinRuleViewModel(zipCodeLookUpUseCase, binRuleUseCase);
  }
}
