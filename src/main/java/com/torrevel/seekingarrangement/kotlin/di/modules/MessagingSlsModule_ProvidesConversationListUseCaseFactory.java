/*
 * Builds a ConversationListUseCase for Dagger by pulling a Context and a MessagingSlsRepository
 * from their providers and passing both to MessagingSlsModule.INSTANCE. The providers are only
 * stored at construction and are resolved again on every get(), so the dependencies are looked up
 * lazily and afresh each time.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.ConversationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingSlsModule_ProvidesConversationListUseCaseFactory implements Factory<ConversationListUseCase> {
  /**
   * Resolved first in get(), before the repository provider, because Java evaluates method
   * arguments left to right.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<MessagingSlsRepository> messagingSlsRepositoryProvider;

  public MessagingSlsModule_ProvidesConversationListUseCaseFactory(
      Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    // Only stores the providers; nothing is resolved or null-checked until get() runs.
    this.mContextProvider = mContextProvider;
    this.messagingSlsRepositoryProvider = messagingSlsRepositoryProvider;
  }

  @Override
  public ConversationListUseCase get() {
    return providesConversationListUseCase(mContextProvider.get(), messagingSlsRepositoryProvider.get());
  }

  public static MessagingSlsModule_ProvidesConversationListUseCaseFactory create(
      Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    return new MessagingSlsModule_ProvidesConversationListUseCaseFactory(mContextProvider, messagingSlsRepositoryProvider);
  }

  public static ConversationListUseCase providesConversationListUseCase(Context mContext,
      MessagingSlsRepository messagingSlsRepository) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(MessagingSlsModule.INSTANCE.providesConversationListUseCase(mContext, messagingSlsRepository));
  }
}
