/*
 * Supplies a Collect3dsDataUseCase built on the PaymentsUtilityRepository rather than the main
 * PaymentsRepository: get() resolves that repository and passes it to PaymentsModule.INSTANCE,
 * whose result is null-checked. Each call resolves and builds again, as nothing is cached.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.Collect3dsDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_Provides3dsDataCollectUseCaseFactory implements Factory<Collect3dsDataUseCase> {
  /**
   * Provider of the utility repository, looked up only when get() runs.
   */
  private final Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider;

  public PaymentsModule_Provides3dsDataCollectUseCaseFactory(
      Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider) {
    this.paymentsUtilityRepositoryProvider = paymentsUtilityRepositoryProvider;
  }

  @Override
  public Collect3dsDataUseCase get() {
    return provides3dsDataCollectUseCase(paymentsUtilityRepositoryProvider.get());
  }

  public static PaymentsModule_Provides3dsDataCollectUseCaseFactory create(
      Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider) {
    return new PaymentsModule_Provides3dsDataCollectUseCaseFactory(paymentsUtilityRepositoryProvider);
  }

  public static Collect3dsDataUseCase provides3dsDataCollectUseCase(
      PaymentsUtilityRepository paymentsUtilityRepository) {
    // Accepts an already-resolved repository; a null result from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.provides3dsDataCollectUseCase(paymentsUtilityRepository));
  }
}
