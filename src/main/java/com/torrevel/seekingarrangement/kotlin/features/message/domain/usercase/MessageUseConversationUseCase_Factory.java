/*
 * Builds MessageUseConversationUseCase objects for Dagger out of two providers, one for the
 * conversation repository and one for a Context. On every call, get draws a value from each
 * provider and hands both to newInstance, which calls the constructor, so each call returns a new
 * use case. Whether the repository or the context is shared depends only on how those providers
 * are bound.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageUseConversationUseCase_Factory implements Factory<MessageUseConversationUseCase> {
  private final Provider<MessageConversationRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public MessageUseConversationUseCase_Factory(
      Provider<MessageConversationRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MessageUseConversationUseCase get() {
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static MessageUseConversationUseCase_Factory create(
      Provider<MessageConversationRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    return new MessageUseConversationUseCase_Factory(repositoryProvider, mContextProvider);
  }

  // Static, so code that already holds both dependencies can build the use case without providers.
  // The arguments follow the constructor's order: repository first, then context.
  public static MessageUseConversationUseCase newInstance(MessageConversationRepository repository,
      Context mContext) {
    return new MessageUseConversationUseCase(repository, mContext);
  }
}
