/*
 * Creates ChatThreadUseCase instances from a MessageConversationRepository and an Android Context,
 * both obtained lazily through providers held in final fields. get() resolves them and passes
 * them, repository first, to newInstance, which runs the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatThreadUseCase_Factory implements Factory<ChatThreadUseCase> {
  private final Provider<MessageConversationRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public ChatThreadUseCase_Factory(Provider<MessageConversationRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ChatThreadUseCase get() {
    // Each call resolves both providers again and builds a separate use case, and no instance is
    // kept.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static ChatThreadUseCase_Factory create(
      Provider<MessageConversationRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    // create stores the providers without resolving them.
    return new ChatThreadUseCase_Factory(repositoryProvider, mContextProvider);
  }

  public static ChatThreadUseCase newInstance(MessageConversationRepository repository,
      Context mContext) {
    return new ChatThreadUseCase(repository, mContext);
  }
}
