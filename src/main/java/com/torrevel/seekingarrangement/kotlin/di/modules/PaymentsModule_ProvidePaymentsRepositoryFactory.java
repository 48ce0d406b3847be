/*
 * Yields the PaymentsRepository for Dagger: get() resolves an SaService, and
 * PaymentsModule.INSTANCE builds the repository, which must be non-null or a NullPointerException
 * is thrown.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_ProvidePaymentsRepositoryFactory implements Factory<PaymentsRepository> {
  private final Provider<SaService> saServiceProvider;

  public PaymentsModule_ProvidePaymentsRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public PaymentsRepository get() {
    // Resolves the service anew on every call; this factory stores no repository between calls.
    return providePaymentsRepository(saServiceProvider.get());
  }

  public static PaymentsModule_ProvidePaymentsRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new PaymentsModule_ProvidePaymentsRepositoryFactory(saServiceProvider);
  }

  /**
   * Static form for callers that already hold an SaService, applying the same null check.
   */
  public static PaymentsRepository providePaymentsRepository(SaService saService) {
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providePaymentsRepository(saService));
  }
}
