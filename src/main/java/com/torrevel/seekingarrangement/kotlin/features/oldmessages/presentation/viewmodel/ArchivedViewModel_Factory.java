/*
 * Creates ArchivedViewModel instances for Dagger, each wrapping a FetchMessageListDataUseCase
 * drawn from a provider. Create builds the factory around the provider. Get asks the provider for
 * a use case and passes it to newInstance, which calls the view model's constructor, so each get
 * yields a new view model.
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
public final class ArchivedViewModel_Factory implements Factory<ArchivedViewModel> {
  private final Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider;

  public ArchivedViewModel_Factory(
      Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider) {
    this.fetchMessageListDataUseCaseProvider = fetchMessageListDataUseCaseProvider;
  }

  @Override
  public ArchivedViewModel get() {
    return newInstance(fetchMessageListDataUseCaseProvider.get());
  }

  public static ArchivedViewModel_Factory create(
      Provider<FetchMessageListDataUseCase> fetchMessageListDataUseCaseProvider) {
    return new ArchivedViewModel_Factory(fetchMessageListDataUseCaseProvider);
  }

  // Static and free of providers, so a view model can be built from a use case the caller already
  // has.
  public static ArchivedViewModel newInstance(
      FetchMessageListDataUseCase fetchMessageListDataUseCase) {
    return new ArchivedViewModel(fetchMessageListDataUseCase);
  }
}
