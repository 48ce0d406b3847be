/*
 * Builds FetchUpgradePackagesUseCase objects from a PaymentsRepository provider. create wraps the
 * provider in a factory, get reads a repository from it on each call, and newInstance does the
 * actual construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.payments;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchUpgradePackagesUseCase_Factory implements Factory<FetchUpgradePackagesUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public FetchUpgradePackagesUseCase_Factory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public FetchUpgradePackagesUseCase get() {
    // Each get asks the provider again rather than caching, so repeated calls can yield distinct
    // use cases.
    return newInstance(paymentsRepositoryProvider.get());
  }

  public static FetchUpgradePackagesUseCase_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new FetchUpgradePackagesUseCase_Factory(paymentsRepositoryProvider);
  }

  /**
   * Shared constructor path, usable directly when the repository is already resolved.
   */
  public static FetchUpgradePackagesUseCase newInstance(PaymentsRepository paymentsRepository) {
    return new FetchUpgradePackagesUseCase(paymentsRepository);
  }
}
