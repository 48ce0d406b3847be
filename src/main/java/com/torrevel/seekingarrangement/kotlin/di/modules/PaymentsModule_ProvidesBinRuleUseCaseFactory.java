/*
 * Supplies a BinRuleUseCase, another use case built on the PaymentsUtilityRepository: get()
 * resolves that repository, and PaymentsModule.INSTANCE creates the use case, null-checked before
 * return.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.BinRuleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_ProvidesBinRuleUseCaseFactory implements Factory<BinRuleUseCase> {
  private final Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider;

  public PaymentsModule_ProvidesBinRuleUseCaseFactory(
      Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider) {
    this.paymentsUtilityRepositoryProvider = paymentsUtilityRepositoryProvider;
  }

  @Override
  public BinRuleUseCase get() {
    // Re-resolves the repository on every call, since this class keeps no instance.
    return providesBinRuleUseCase(paymentsUtilityRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same single provider.
   */
  public static PaymentsModule_ProvidesBinRuleUseCaseFactory create(
      Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider) {
    return new PaymentsModule_ProvidesBinRuleUseCaseFactory(paymentsUtilityRepositoryProvider);
  }

  public static BinRuleUseCase providesBinRuleUseCase(
      PaymentsUtilityRepository paymentsUtilityRepository) {
    // Callable with an existing repository; a null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesBinRuleUseCase(paymentsUtilityRepository));
  }
}
