/*
 * Supplies an AddNewCardUseCase from the PaymentsUtilityRepository: get() resolves the repository
 * from its provider, and PaymentsModule.INSTANCE builds the use case, which must not be null.
 * Nothing is stored between calls, so each get() resolves and builds anew.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.repository.PaymentsUtilityRepository;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.AddNewCardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsModule_ProvidesAddNewCardUseCaseFactory implements Factory<AddNewCardUseCase> {
  private final Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider;

  public PaymentsModule_ProvidesAddNewCardUseCaseFactory(
      Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider) {
    // Stores the provider as passed, without resolving or checking it.
    this.paymentsUtilityRepositoryProvider = paymentsUtilityRepositoryProvider;
  }

  @Override
  public AddNewCardUseCase get() {
    return providesAddNewCardUseCase(paymentsUtilityRepositoryProvider.get());
  }

  public static PaymentsModule_ProvidesAddNewCardUseCaseFactory create(
      Provider<PaymentsUtilityRepository> paymentsUtilityRepositoryProvider) {
    return new PaymentsModule_ProvidesAddNewCardUseCaseFactory(paymentsUtilityRepositoryProvider);
  }

  public static AddNewCardUseCase providesAddNewCardUseCase(
      PaymentsUtilityRepository paymentsUtilityRepository) {
    // A null from the module surfaces as a NullPointerException instead of a null use case.
    return Preconditions.checkNotNullFromProvides(PaymentsModule.INSTANCE.providesAddNewCardUseCase(paymentsUtilityRepository));
  }
}
