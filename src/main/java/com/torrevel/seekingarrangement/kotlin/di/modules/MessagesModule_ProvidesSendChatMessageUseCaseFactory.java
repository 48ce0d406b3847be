/*
 * Produces SendChatMessageUseCase from a SendChatMessageRepository and an Android Context,
 * delegating construction to MessagesModule.INSTANCE.providesSendChatMessageUseCase. Both
 * providers are stored at construction and read during get, repository then context, and the
 * module's return value is checked for null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SendChatMessageRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.SendChatMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesSendChatMessageUseCaseFactory implements Factory<SendChatMessageUseCase> {
  // The repository is obtained lazily for each use case built, not held as an instance.
  private final Provider<SendChatMessageRepository> repositoryProvider;

  // Context is likewise looked up per call instead of being captured once.
  private final Provider<Context> mContextProvider;

  public MessagesModule_ProvidesSendChatMessageUseCaseFactory(
      Provider<SendChatMessageRepository> repositoryProvider, Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SendChatMessageUseCase get() {
    // Each call resolves both dependencies and gets a new result from the module, without reusing
    // earlier ones.
    return providesSendChatMessageUseCase(repositoryProvider.get(), mContextProvider.get());
  }

  public static MessagesModule_ProvidesSendChatMessageUseCaseFactory create(
      Provider<SendChatMessageRepository> repositoryProvider, Provider<Context> mContextProvider) {
    // Stores both providers exactly as the constructor does, invoking neither.
    return new MessagesModule_ProvidesSendChatMessageUseCaseFactory(repositoryProvider, mContextProvider);
  }

  public static SendChatMessageUseCase providesSendChatMessageUseCase(
      SendChatMessageRepository repository, Context mContext) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesSendChatMessageUseCase(repository, mContext));
  }
}
