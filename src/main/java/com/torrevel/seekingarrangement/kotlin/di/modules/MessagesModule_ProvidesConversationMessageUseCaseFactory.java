/*
 * Produces a ChatThreadUseCase for injection from a MessageConversationRepository and an Android
 * Context, with MessagesModule.INSTANCE.providesConversationMessageUseCase doing the construction.
 * The providers stay unread until get, which pulls the repository and then the context and returns
 * the module's non-null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatThreadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesConversationMessageUseCaseFactory implements Factory<ChatThreadUseCase> {
  // Kept as a provider so that the repository is resolved lazily, once per get call.
  private final Provider<MessageConversationRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public MessagesModule_ProvidesConversationMessageUseCaseFactory(
      Provider<MessageConversationRepository> repositoryProvider, Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ChatThreadUseCase get() {
    // Both providers are read on every call, so each returned use case comes from a fresh module
    // invocation.
    return providesConversationMessageUseCase(repositoryProvider.get(), mContextProvider.get());
  }

  public static MessagesModule_ProvidesConversationMessageUseCaseFactory create(
      Provider<MessageConversationRepository> repositoryProvider, Provider<Context> mContextProvider) {
    return new MessagesModule_ProvidesConversationMessageUseCaseFactory(repositoryProvider, mContextProvider);
  }

  public static ChatThreadUseCase providesConversationMessageUseCase(
      MessageConversationRepository repository, Context mContext) {
    // A null module result fails here with NullPointerException rather than becoming a null
    // binding.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesConversationMessageUseCase(repository, mContext));
  }
}
