/*
 * Supplies FetchSubscriptionUseCase instances, each wrapping a PaymentsRepository taken from the
 * stored provider. The graph gets the factory through create and then calls get whenever it needs
 * a use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSubscriptionUseCase_Factory implements Factory<FetchSubscriptionUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public FetchSubscriptionUseCase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public FetchSubscriptionUseCase get() {
    // The repository is requested from the provider on every call, so whether instances are shared
    // depends on that provider's scoping.
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static FetchSubscriptionUseCase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new FetchSubscriptionUseCase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Static path for building the use case from a repository already in hand; get routes through
   * here.
   */
  public static FetchSubscriptionUseCase newInstance(PaymentsRepository paymentsRepository) {
    return new FetchSubscriptionUseCase(paymentsRepository);
  }
}
