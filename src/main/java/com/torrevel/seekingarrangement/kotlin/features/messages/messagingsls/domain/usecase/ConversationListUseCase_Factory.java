/*
 * Builds ConversationListUseCase for Dagger from a Context provider and a MessagingSlsRepository
 * provider. The constructor or create() stores both providers. get() resolves them in constructor
 * order and hands the results to newInstance(), which calls the use case constructor. The
 * repository is requested by its interface type, so the implementation supplied depends on the
 * MessagingSlsRepository binding.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListUseCase_Factory implements Factory<ConversationListUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<MessagingSlsRepository> messagingSlsRepositoryProvider;

  public ConversationListUseCase_Factory(Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.messagingSlsRepositoryProvider = messagingSlsRepositoryProvider;
  }

  @Override
  public ConversationListUseCase get() {
    // The context is resolved first, then the repository, on every call, so each result is a new
    // use case.
    return newInstance(mContextProvider.get(), messagingSlsRepositoryProvider.get());
  }

  public static ConversationListUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    return new ConversationListUseCase_Factory(mContextProvider, messagingSlsRepositoryProvider);
  }

  public static ConversationListUseCase newInstance(Context mContext,
      MessagingSlsRepository messagingSlsRepository) {
    return new ConversationListUseCase(mContext, messagingSlsRepository);
  }
}
