/*
 * Builds ManageCardViewModel instances for Dagger from three use-case providers: fetching saved
 * cards, updating the primary card and deleting a card. get asks each provider for a value in that
 * order and hands the three values to newInstance. newInstance calls the view model constructor
 * with its arguments in the same order.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.DeleteCardUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.FetchSavedCardsUseCase;
import com.torrevel.seekingarrangement.kotlin.features.payments.domain.usecase.managecard.UpdatePrimaryCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageCardViewModel_Factory implements Factory<ManageCardViewModel> {
  private final Provider<FetchSavedCardsUseCase> fetchSavedCardsUseCaseProvider;

  private final Provider<UpdatePrimaryCardUseCase> updatePrimaryCardUseCaseProvider;

  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  public ManageCardViewModel_Factory(
      Provider<FetchSavedCardsUseCase> fetchSavedCardsUseCaseProvider,
      Provider<UpdatePrimaryCardUseCase> updatePrimaryCardUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider) {
    this.fetchSavedCardsUseCaseProvider = fetchSavedCardsUseCaseProvider;
    this.updatePrimaryCardUseCaseProvider = updatePrimaryCardUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
  }

  @Override
  public ManageCardViewModel get() {
    // The arguments follow the constructor's order: fetch, then update primary, then delete. All
    // three are distinct types, so a wrong order fails to compile instead of silently swapping
    // values.
    return newInstance(fetchSavedCardsUseCaseProvider.get(), updatePrimaryCardUseCaseProvider.get(), deleteCardUseCaseProvider.get());
  }

  /**
   * Static entry point that wires this factory from providers. It does nothing beyond calling the
   * constructor.
   */
  public static ManageCardViewModel_Factory create(
      Provider<FetchSavedCardsUseCase> fetchSavedCardsUseCaseProvider,
      Provider<UpdatePrimaryCardUseCase> updatePrimaryCardUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider) {
    return new ManageCardViewModel_Factory(fetchSavedCardsUseCaseProvider, updatePrimaryCardUseCaseProvider, deleteCardUseCaseProvider);
  }

  public static ManageCardViewModel newInstance(FetchSavedCardsUseCase fetchSavedCardsUseCase,
      UpdatePrimaryCardUseCase updatePrimaryCardUseCase, DeleteCardUseCase deleteCardUseCase) {
    return new ManageCardViewModel(fetchSavedCardsUseCase, updatePrimaryCardUseCase, deleteCardUseCase);
  }
}
