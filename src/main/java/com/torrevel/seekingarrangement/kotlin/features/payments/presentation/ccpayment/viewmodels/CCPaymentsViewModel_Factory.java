/*
 * Builds CCPaymentsViewModel instances for the dependency graph from two providers: one for the
 * card charge use case and one for the 3DS status update use case. The graph gets the factory
 * through create. Each get then pulls a value from both providers and passes them to newInstance,
 * which calls the constructor directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.CardPaymentChargeUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.Update3dsPaymentStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CCPaymentsViewModel_Factory implements Factory<CCPaymentsViewModel> {
  private final Provider<CardPaymentChargeUseCase> cardPaymentChargeUseCaseProvider;

  private final Provider<Update3dsPaymentStatusUseCase> update3dsPaymentStatusUseCaseProvider;

  public CCPaymentsViewModel_Factory(
      Provider<CardPaymentChargeUseCase> cardPaymentChargeUseCaseProvider,
      Provider<Update3dsPaymentStatusUseCase> update3dsPaymentStatusUseCaseProvider) {
    this.cardPaymentChargeUseCaseProvider = cardPaymentChargeUseCaseProvider;
    this.update3dsPaymentStatusUseCaseProvider = update3dsPaymentStatusUseCaseProvider;
  }

  @Override
  public CCPaymentsViewModel get() {
    // Java evaluates arguments left to right, so the card charge provider is queried before the
    // 3DS provider, and every call constructs a new view model.
    return newInstance(cardPaymentChargeUseCaseProvider.get(), update3dsPaymentStatusUseCaseProvider.get());
  }

  public static CCPaymentsViewModel_Factory create(
      Provider<CardPaymentChargeUseCase> cardPaymentChargeUseCaseProvider,
      Provider<Update3dsPaymentStatusUseCase> update3dsPaymentStatusUseCaseProvider) {
    return new CCPaymentsViewModel_Factory(cardPaymentChargeUseCaseProvider, update3dsPaymentStatusUseCaseProvider);
  }

  /**
   * Builds the view model without any providers, for callers that already hold both use cases.
   */
  public static CCPaymentsViewModel newInstance(CardPaymentChargeUseCase cardPaymentChargeUseCase,
      Update3dsPaymentStatusUseCase update3dsPaymentStatusUseCase) {
    return new CCPaymentsViewModel(cardPaymentChargeUseCase, update3dsPaymentStatusUseCase);
  }
}
