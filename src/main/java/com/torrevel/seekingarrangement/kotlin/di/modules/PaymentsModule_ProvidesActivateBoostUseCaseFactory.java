/*
 * Supplies an ActivateBoostUseCase built from the PaymentsRepository through
 * PaymentsModule.INSTANCE, with the result null-checked before it reaches Dagger. Each get()
 * resolves the repository and calls the module again.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.boost.ActivateBoostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_ProvidesActivateBoostUseCaseFactory implements Factory<ActivateBoostUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentsModule_ProvidesActivateBoostUseCaseFactory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public ActivateBoostUseCase get() {
    // Delegates to the static method so both entry points share the null check.
    return providesActivateBoostUseCase(paymentsRepositoryProvider.get());
  }

  public static PaymentsModule_ProvidesActivateBoostUseCaseFactory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentsModule_ProvidesActivateBoostUseCaseFactory(paymentsRepositoryProvider);
  }

  /**
   * Direct entry for callers holding a PaymentsRepository; throws NullPointerException if the
   * module returns null.
   */
  public static ActivateBoostUseCase providesActivateBoostUseCase(
      PaymentsRepository paymentsRepository) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesActivateBoostUseCase(paymentsRepository));
  }
}
