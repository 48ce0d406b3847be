/*
 * Supplies GetPaymentReferenceTokenUseCase instances built around a PaymentsRepository. create
 * stores the provider, get resolves it at request time, and newInstance performs the construction
 * so both entry points share the same code.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.paymenttokenandverification;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPaymentReferenceTokenUseCase_Factory implements Factory<GetPaymentReferenceTokenUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetPaymentReferenceTokenUseCase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetPaymentReferenceTokenUseCase get() {
    // Resolving here rather than in the constructor keeps repository creation deferred until the
    // first use case is asked for.
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static GetPaymentReferenceTokenUseCase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetPaymentReferenceTokenUseCase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Wraps the given repository in a new use case; no checks are made on the argument.
   */
  public static GetPaymentReferenceTokenUseCase newInstance(
      PaymentsRepository paymentsRepository) {
    return new GetPaymentReferenceTokenUseCase(paymentsRepository);
  }
}
