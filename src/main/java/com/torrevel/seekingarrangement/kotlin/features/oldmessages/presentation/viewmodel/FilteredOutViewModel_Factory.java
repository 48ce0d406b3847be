/*
 * Makes FilteredOutViewModel objects for Dagger from a provider of FetchMessageListDataUseCase.
 * Building the factory only stores the provider, and nothing is resolved until get runs. Get then
 * fetches a use case from the provider and constructs a new view model around it through
 * newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.usecases.FetchMessageListDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilteredOutViewModel_Factory implements Factory<FilteredOutViewModel> {
  private final Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider;

  public FilteredOutViewModel_Factory(
      Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider) {
    this.fetchMessageListDataUseCaseProvider = fetchMessageListDataUseCaseProvider;
  }

  @Override
  public FilteredOutViewModel get() {
    return newInstance(fetchMessageListDataUseCaseProvider.get());
  }

  public static FilteredOutViewModel_Factory create(
      Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider) {
    return new FilteredOutViewModel_Factory(fetchMessageListDataUseCaseProvider);
  }

  // Can be called directly with a use case already in hand; each call returns a new view model
  // that is not shared.
  public static FilteredOutViewModel newInstance(
      FetchMessageListDataUseCase fetchMessageListDataUseCase) {
    return new FilteredOutViewModel(fetchMessageListDataUseCase);
  }
}
