/*
 * Supplies a CardPaymentChargeUseCase, under the static name providesCardPaymentUseCase, from the
 * main PaymentsRepository: get() resolves the repository, and PaymentsModule.INSTANCE builds the
 * use case, which is null-checked before return.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.CardPaymentChargeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_ProvidesCardPaymentUseCaseFactory implements Factory<CardPaymentChargeUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentsModule_ProvidesCardPaymentUseCaseFactory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    // Keeps the provider unresolved; the repository is requested only inside get().
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public CardPaymentChargeUseCase get() {
    return providesCardPaymentUseCase(paymentsRepositoryProvider.get());
  }

  public static PaymentsModule_ProvidesCardPaymentUseCaseFactory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentsModule_ProvidesCardPaymentUseCaseFactory(paymentsRepositoryProvider);
  }

  public static CardPaymentChargeUseCase providesCardPaymentUseCase(
      PaymentsRepository paymentsRepository) {
    // Rejects a null from the module with a NullPointerException, so callers always receive a use
    // case.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesCardPaymentUseCase(paymentsRepository));
  }
}
