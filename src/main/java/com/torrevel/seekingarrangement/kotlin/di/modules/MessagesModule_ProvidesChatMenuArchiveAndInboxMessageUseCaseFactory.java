/*
 * Provides a ChatMenuArchiveAndInboxMessageUseCase layered on a ChatMenuOptionRepository. get()
 * pulls the repository from its provider and passes it to
 * providesChatMenuArchiveAndInboxMessageUseCase, which calls MessagesModule.INSTANCE and
 * null-checks the result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuArchiveAndInboxMessageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvidesChatMenuArchiveAndInboxMessageUseCaseFactory implements Factory<ChatMenuArchiveAndInboxMessageUseCase> {
  /**
   * Resolved on each get(), so the repository need not be available until a use case is requested.
   */
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  public MessagesModule_ProvidesChatMenuArchiveAndInboxMessageUseCaseFactory(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMenuArchiveAndInboxMessageUseCase get() {
    // Nothing is cached, so every call resolves the repository again and asks the module again.
    return providesChatMenuArchiveAndInboxMessageUseCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesChatMenuArchiveAndInboxMessageUseCaseFactory create(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    return new MessagesModule_ProvidesChatMenuArchiveAndInboxMessageUseCaseFactory(repositoryProvider);
  }

  public static ChatMenuArchiveAndInboxMessageUseCase providesChatMenuArchiveAndInboxMessageUseCase(
      ChatMenuOptionRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesChatMenuArchiveAndInboxMessageUseCase(repository));
  }
}
