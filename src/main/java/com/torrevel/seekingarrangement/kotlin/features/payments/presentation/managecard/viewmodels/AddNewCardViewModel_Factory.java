/*
 * Builds AddNewCardViewModel instances for Dagger. The factory holds providers for the two use
 * cases, and each get call takes a value from both and passes them to newInstance, which calls the
 * view model constructor. create wraps providers into a factory, while newInstance builds a view
 * model from instances the caller already has.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.AddNewCardUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.addnewcard.Collect3dsDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewCardViewModel_Factory implements Factory<AddNewCardViewModel> {
  private final Provider<AddNewCardUseCase> addNewCardUseCaseProvider;

  private final Provider<Collect3dsDataUseCase> collect3dsDataUseCaseProvider;

  public AddNewCardViewModel_Factory(Provider<AddNewCardUseCase> addNewCardUseCaseProvider,
      Provider<Collect3dsDataUseCase> collect3dsDataUseCaseProvider) {
    this.addNewCardUseCaseProvider = addNewCardUseCaseProvider;
    this.collect3dsDataUseCaseProvider = collect3dsDataUseCaseProvider;
  }

  @Override
  public AddNewCardViewModel get() {
    // Both providers are asked again on every call, so how the use cases are scoped decides
    // whether instances are shared, not this factory.
    return newInstance(addNewCardUseCaseProvider.get(), collect3dsDataUseCaseProvider.get());
  }

  public static AddNewCardViewModel_Factory create(
      Provider<AddNewCardUseCase> addNewCardUseCaseProvider,
      Provider<Collect3dsDataUseCase> collect3dsDataUseCaseProvider) {
    return new AddNewCardViewModel_Factory(addNewCardUseCaseProvider, collect3dsDataUseCaseProvider);
  }

  public static AddNewCardViewModel newInstance(AddNewCardUseCase addNewCardUseCase,
      Collect3dsDataUseCase collect3dsDataUseCase) {
    return new AddNewCardViewModel(addNewCardUseCase, collect3dsDataUseCase);
  }
}
