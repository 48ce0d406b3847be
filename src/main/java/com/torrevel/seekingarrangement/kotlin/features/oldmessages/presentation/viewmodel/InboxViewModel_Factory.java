/*
 * Yields InboxViewModel instances for Dagger, each built around a FetchMessageListDataUseCase
 * taken from a provider. Get reads the provider on every call and forwards the use case to
 * newInstance, which invokes the constructor, so repeated calls never return the same view model.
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
public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider;

  public InboxViewModel_Factory(
      Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider) {
    this.fetchMessageListDataUseCaseProvider = fetchMessageListDataUseCaseProvider;
  }

  @Override
  public InboxViewModel get() {
    return newInstance(fetchMessageListDataUseCaseProvider.get());
  }

  public static InboxViewModel_Factory create(
      Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider) {
    return new InboxViewModel_Factory(fetchMessageListDataUseCaseProvider);
  }

  // Static, so code holding a use case can build the view model without a provider.
  public static InboxViewModel newInstance(FetchMessageListDataUseCase fetchMessageListDataUseCase) {
    return new InboxViewModel(fetchMessageListDataUseCase);
  }
}
