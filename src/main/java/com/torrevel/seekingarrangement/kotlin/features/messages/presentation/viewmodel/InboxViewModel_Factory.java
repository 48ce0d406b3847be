/*
 * Builds InboxViewModel instances for Dagger. get takes a FetchMessageListDataUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider;

  public InboxViewModel_Factory(
      Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider) {
    this.conversationListUseCaseProvider = conversationListUseCaseProvider;
  }

  @Override
  public InboxViewModel get() {
    // Each call asks the provider again, so the provider's scope decides whether view models share
    // a use case.
    return newInstance(conversationListUseCaseProvider.get());
  }

  public static InboxViewModel_Factory create(
      Provider<FetchMessageListDataUseCase> conversationListUseCaseProvider) {
    return new InboxViewModel_Factory(conversationListUseCaseProvider);
  }

  /**
   * Static path that bypasses providers, for callers that already hold the use case.
   */
  public static InboxViewModel newInstance(FetchMessageListDataUseCase conversationListUseCase) {
    return new InboxViewModel(conversationListUseCase);
  }
}
