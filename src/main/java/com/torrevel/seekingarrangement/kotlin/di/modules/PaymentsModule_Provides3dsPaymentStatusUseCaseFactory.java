/*
 * Supplies an Update3dsPaymentStatusUseCase drawn from the main PaymentsRepository, unlike the
 * card-data collection factory, which uses the utility repository. get() resolves the repository,
 * and PaymentsModule.INSTANCE builds the use case, null-checked before return.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.ccpayments.Update3dsPaymentStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_Provides3dsPaymentStatusUseCaseFactory implements Factory<Update3dsPaymentStatusUseCase> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  public PaymentsModule_Provides3dsPaymentStatusUseCaseFactory(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    // The provider is kept unresolved until get(), so constructing this factory creates no
    // repository.
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public Update3dsPaymentStatusUseCase get() {
    return provides3dsPaymentStatusUseCase(paymentsRepositoryProvider.get());
  }

  public static PaymentsModule_Provides3dsPaymentStatusUseCaseFactory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new PaymentsModule_Provides3dsPaymentStatusUseCaseFactory(paymentsRepositoryProvider);
  }

  /**
   * The static name leaves out Update, though it returns an Update3dsPaymentStatusUseCase; a null
   * from the module is rejected with a NullPointerException.
   */
  public static Update3dsPaymentStatusUseCase provides3dsPaymentStatusUseCase(
      PaymentsRepository paymentsRepository) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.provides3dsPaymentStatusUseCase(paymentsRepository));
  }
}
