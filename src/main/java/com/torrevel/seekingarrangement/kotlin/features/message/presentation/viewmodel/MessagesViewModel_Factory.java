/*
 * Builds MessagesViewModel instances for Dagger by holding one Provider per constructor dependency
 * and resolving them only when get() runs. create() or the constructor stores the four providers.
 * get() then pulls a value from each one and passes them to newInstance(), which calls the view
 * model constructor with the arguments in the same order. The provider fields are the only state,
 * so each get() call builds a new view model, and each provider decides whether its own value is
 * reused.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeleteUserConversationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FilteredOutUseCase;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.InboxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<InboxUseCase> inboxUseCaseProvider;

  private final Provider<FilteredOutUseCase> filteredOutUseCaseProvider;

  private final Provider<DeleteUserConversationUseCase> deleteUserConversationUseCaseProvider;

  private final Provider<Context> contextProvider;

  public MessagesViewModel_Factory(Provider<InboxUseCase> inboxUseCaseProvider,
      Provider<FilteredOutUseCase> filteredOutUseCaseProvider,
      Provider<DeleteUserConversationUseCase> deleteUserConversationUseCaseProvider,
      Provider<Context> contextProvider) {
    this.inboxUseCaseProvider = inboxUseCaseProvider;
    this.filteredOutUseCaseProvider = filteredOutUseCaseProvider;
    this.deleteUserConversationUseCaseProvider = deleteUserConversationUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagesViewModel get() {
    // The providers are read in constructor argument order: inbox, filtered-out,
    // delete-conversation, then context. They are read again on every call, so nothing is cached
    // here.
    return newInstance(inboxUseCaseProvider.get(), filteredOutUseCaseProvider.get(), deleteUserConversationUseCaseProvider.get(), contextProvider.get());
  }

  public static MessagesViewModel_Factory create(Provider<InboxUseCase> inboxUseCaseProvider,
      Provider<FilteredOutUseCase> filteredOutUseCaseProvider,
      Provider<DeleteUserConversationUseCase> deleteUserConversationUseCaseProvider,
      Provider<Context> contextProvider) {
    return new MessagesViewModel_Factory(inboxUseCaseProvider, filteredOutUseCaseProvider, deleteUserConversationUseCaseProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model directly, without
   * going through providers.
   */
  public static MessagesViewModel newInstance(InboxUseCase inboxUseCase,
      FilteredOutUseCase filteredOutUseCase,
      DeleteUserConversationUseCase deleteUserConversationUseCase, Context context) {
    return new MessagesViewModel(inboxUseCase, filteredOutUseCase, deleteUserConversationUseCase, context);
  }
}
