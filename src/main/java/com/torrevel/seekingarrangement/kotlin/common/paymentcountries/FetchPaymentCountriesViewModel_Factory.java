/*
 * Builds FetchPaymentCountriesViewModel instances for Dagger. The factory keeps a provider of
 * FetchCountriesUseCase. Each get() draws a use case from it and passes it to the view model's
 * constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.common.paymentcountries;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.FetchCountriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPaymentCountriesViewModel_Factory implements Factory<FetchPaymentCountriesViewModel> {
  private final Provider<FetchCountriesUseCase> fetchCountriesUseCaseProvider;

  public FetchPaymentCountriesViewModel_Factory(
      Provider<FetchCountriesUseCase> fetchCountriesUseCaseProvider) {
    this.fetchCountriesUseCaseProvider = fetchCountriesUseCaseProvider;
  }

  @Override
  public FetchPaymentCountriesViewModel get() {
    // Every call asks the provider again and constructs a new view model. Whether two view models
    // share one use case depends on that provider's scope.
    return newInstance(fetchCountriesUseCaseProvider.get());
  }

  public static FetchPaymentCountriesViewModel_Factory create(
      Provider<FetchCountriesUseCase> fetchCountriesUseCaseProvider) {
    return new FetchPaymentCountriesViewModel_Factory(fetchCountriesUseCaseProvider);
  }

  /**
   * Builds the view model from a use case the caller already holds, bypassing the provider.
   */
  public static FetchPaymentCountriesViewModel newInstance(
      FetchCountriesUseCase fetchCountriesUseCase) {
    return new FetchPaymentCountriesViewModel(fetchCountriesUseCase);
  }
}
