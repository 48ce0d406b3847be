/*
 * Builds SentViewModel instances for Dagger. get takes a FetchMessageListDataUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentViewModel_Factory implements Factory<SentViewModel> {
  private final Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider;

  public SentViewModel_Factory(
      Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider) {
    this.conversationListUseCaseProvider = conversationListUseCaseProvider;
  }

  @Override
  public SentViewModel get() {
    // Each call asks the provider again, so the provider's scope decides whether view models share
    // a use case.
    return newInstance(conversationListUseCaseProvider.get());
  }

  public static SentViewModel_Factory create(
      Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider) {
    return new SentViewModel_Factory(conversationListUseCaseProvider);
  }

  /**
   * Static path that bypasses providers, for callers already holding the use case.
   */
  public static SentViewModel newInstance(FetchMessageListDataUseCase conversationListUseCase) {
    return new SentViewModel(conversationListUseCase);
  }
}
