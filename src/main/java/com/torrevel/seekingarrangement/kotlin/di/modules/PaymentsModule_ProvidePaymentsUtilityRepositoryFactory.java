/*
 * Yields the PaymentsUtilityRepository, a second repository built from the same SaService type as
 * the payments repository: get() resolves the service and PaymentsModule.INSTANCE creates the
 * repository, null-checked on return.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_ProvidePaymentsUtilityRepositoryFactory implements Factory<PaymentsUtilityRepository> {
  private final Provider<SaService> saServiceProvider;

  public PaymentsModule_ProvidePaymentsUtilityRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    // Only saves the provider; the service is first requested inside get().
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public PaymentsUtilityRepository get() {
    return providePaymentsUtilityRepository(saServiceProvider.get());
  }

  public static PaymentsModule_ProvidePaymentsUtilityRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new PaymentsModule_ProvidePaymentsUtilityRepositoryFactory(saServiceProvider);
  }

  public static PaymentsUtilityRepository providePaymentsUtilityRepository(SaService saService) {
    // A null from the module is reported as a NullPointerException here rather than returned.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providePaymentsUtilityRepository(saService));
  }
}
