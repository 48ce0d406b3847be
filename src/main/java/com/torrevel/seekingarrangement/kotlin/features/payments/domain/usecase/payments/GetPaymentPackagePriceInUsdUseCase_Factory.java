/*
 * Provides GetPaymentPackagePriceInUsdUseCase instances that depend only on a PaymentsRepository.
 * The stored provider is read lazily inside get, so the repository is not resolved until a use
 * case is actually requested.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentPackagePriceInUsdUseCase_Factory implements Factory<GetPaymentPackagePriceInUsdUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentPackagePriceInUsdUseCase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentPackagePriceInUsdUseCase get() {
    // Delegates to newInstance, which keeps one construction path for provider-driven and direct
    // builds alike.
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static GetPaymentPackagePriceInUsdUseCase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentPackagePriceInUsdUseCase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, bypassing any provider.
   */
  public static GetPaymentPackagePriceInUsdUseCase newInstance(
      PaymentsRepository paymentsRepository) {
    return new GetPaymentPackagePriceInUsdUseCase(paymentsRepository);
  }
}
