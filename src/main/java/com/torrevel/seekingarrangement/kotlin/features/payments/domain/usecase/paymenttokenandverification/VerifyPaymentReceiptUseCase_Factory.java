/*
 * Produces VerifyPaymentReceiptUseCase objects from a PaymentsRepository provider. The factory is
 * made through create, and each get call resolves a repository and passes it to newInstance, which
 * calls the use case constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPaymentReceiptUseCase_Factory implements Factory<VerifyPaymentReceiptUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public VerifyPaymentReceiptUseCase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public VerifyPaymentReceiptUseCase get() {
    // A fresh provider lookup per call; any sharing of the repository is decided by the provider.
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static VerifyPaymentReceiptUseCase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new VerifyPaymentReceiptUseCase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Construction entry point when the repository is already available.
   */
  public static VerifyPaymentReceiptUseCase newInstance(PaymentsRepository paymentsRepository) {
    return new VerifyPaymentReceiptUseCase(paymentsRepository);
  }
}
