/*
 * Creates GetSubscriptionStatusUseCase objects on demand from a PaymentsRepository provider held
 * in the one final field. The graph calls create once, then get each time a use case is needed,
 * and get hands the resolved repository to newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionStatusUseCase_Factory implements Factory<GetSubscriptionStatusUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public GetSubscriptionStatusUseCase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public GetSubscriptionStatusUseCase get() {
    // The repository is fetched from the provider on each call, not cached in this factory.
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static GetSubscriptionStatusUseCase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new GetSubscriptionStatusUseCase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static GetSubscriptionStatusUseCase newInstance(PaymentsRepository paymentsRepository) {
    return new GetSubscriptionStatusUseCase(paymentsRepository);
  }
}
