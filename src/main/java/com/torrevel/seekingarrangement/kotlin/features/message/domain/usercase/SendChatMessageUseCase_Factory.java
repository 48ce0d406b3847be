/*
 * Builds SendChatMessageUseCase instances for Dagger from a SendChatMessageRepository provider and
 * an Android Context provider. The constructor only stores the two providers. get() resolves both
 * and passes them to newInstance, so each call creates a new use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SendChatMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendChatMessageUseCase_Factory implements Factory<SendChatMessageUseCase> {
  private final Provider<SendChatMessageRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public SendChatMessageUseCase_Factory(Provider<SendChatMessageRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SendChatMessageUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is asked before the
    // context provider, and both are asked again on every call.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static SendChatMessageUseCase_Factory create(
      Provider<SendChatMessageRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    return new SendChatMessageUseCase_Factory(repositoryProvider, contextProvider);
  }

  public static SendChatMessageUseCase newInstance(SendChatMessageRepository repository,
      Context context) {
    return new SendChatMessageUseCase(repository, context);
  }
}
