/*
 * Builds FilteredOutViewModel instances for Dagger. get takes a FetchMessageListDataUseCase from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredOutViewModel_Factory implements Factory<FilteredOutViewModel> {
  private final Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider;

  public FilteredOutViewModel_Factory(
      Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider) {
    this.conversationListUseCaseProvider = conversationListUseCaseProvider;
  }

  @Override
  public FilteredOutViewModel get() {
    // Each call asks the provider again, so the provider's scope decides whether view models share
    // one use case instance.
    return newInstance(conversationListUseCaseProvider.get());
  }

  public static FilteredOutViewModel_Factory create(
      Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider) {
    return new FilteredOutViewModel_Factory(conversationListUseCaseProvider);
  }

  /**
   * Static path that bypasses providers, for callers that already hold the use case.
   */
  public static FilteredOutViewModel newInstance(
      FetchMessageListDataUseCase conversationListUseCase) {
    return new FilteredOutViewModel(conversationListUseCase);
  }
}
