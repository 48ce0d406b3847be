/*
 * Supplies a ChatMenuBlockUnBlockUseCase over a ChatMenuOptionRepository. get() resolves the
 * repository and hands it to providesChatMenuBlockUnBlockUseCase, which delegates to
 * MessagesModule.INSTANCE and checks that the result is non-null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuBlockUnBlockUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvidesChatMenuBlockUnBlockUseCaseFactory implements Factory<ChatMenuBlockUnBlockUseCase> {
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  public MessagesModule_ProvidesChatMenuBlockUnBlockUseCaseFactory(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMenuBlockUnBlockUseCase get() {
    // No instance is stored, so repeated get() calls repeat the repository lookup and the module
    // call.
    return providesChatMenuBlockUnBlockUseCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesChatMenuBlockUnBlockUseCaseFactory create(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    // Stores the provider only, and resolution waits for get().
    return new MessagesModule_ProvidesChatMenuBlockUnBlockUseCaseFactory(repositoryProvider);
  }

  public static ChatMenuBlockUnBlockUseCase providesChatMenuBlockUnBlockUseCase(
      ChatMenuOptionRepository repository) {
    // A null module result throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesChatMenuBlockUnBlockUseCase(repository));
  }
}
