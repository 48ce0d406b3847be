/*
 * Builds MessageFiltersViewModel for Dagger from two use-case providers. One saves a message
 * filter; the other gets inbox filters and comes from the messages.messagingsls package. get()
 * resolves both on every call and hands them to newInstance, so each call creates a new view
 * model. create() wraps providers in a factory without resolving them.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SaveMessageFilterUserCase;
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.GetInboxFiltersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageFiltersViewModel_Factory implements Factory<MessageFiltersViewModel> {
  /**
   * Although named for inbox filters, this provider supplies a SaveMessageFilterUserCase, passed
   * as the view model's first constructor argument.
   */
  private final Provider<SaveMessageFilterUserCase> saveInboxFilterUserCaseProvider;

  private final Provider<GetInboxFiltersUseCase> getInboxFiltersUseCaseProvider;

  public MessageFiltersViewModel_Factory(
      Provider<SaveMessageFilterUserCase> saveInboxFilterUserCaseProvider,
      Provider<GetInboxFiltersUseCase> getInboxFiltersUseCaseProvider) {
    this.saveInboxFilterUserCaseProvider = saveInboxFilterUserCaseProvider;
    this.getInboxFiltersUseCaseProvider = getInboxFiltersUseCaseProvider;
  }

  @Override
  public MessageFiltersViewModel get() {
    // The save provider is asked before the get-filters provider, since Java evaluates arguments
    // left to right.
    return newInstance(saveInboxFilterUserCaseProvider.get(), getInboxFiltersUseCaseProvider.get());
  }

  public static MessageFiltersViewModel_Factory create(
      Provider<SaveMessageFilterUserCase> saveInboxFilterUserCaseProvider,
      Provider<GetInboxFiltersUseCase> getInboxFiltersUseCaseProvider) {
    return new MessageFiltersViewModel_Factory(saveInboxFilterUserCaseProvider, getInboxFiltersUseCaseProvider);
  }

  public static MessageFiltersViewModel newInstance(
      SaveMessageFilterUserCase saveInboxFilterUserCase,
      GetInboxFiltersUseCase getInboxFiltersUseCase) {
    return new MessageFiltersViewModel(saveInboxFilterUserCase, getInboxFiltersUseCase);
  }
}
