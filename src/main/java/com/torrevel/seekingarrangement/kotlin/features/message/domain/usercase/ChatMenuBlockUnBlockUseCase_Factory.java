/*
 * Builds ChatMenuBlockUnBlockUseCase instances for injection. get() takes a
 * ChatMenuOptionRepository from the provider field, and newInstance hands it to the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMenuBlockUnBlockUseCase_Factory implements Factory<ChatMenuBlockUnBlockUseCase> {
  /**
   * The field is typed to the repository interface, so the Dagger binding for it decides which
   * implementation is supplied.
   */
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  public ChatMenuBlockUnBlockUseCase_Factory(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMenuBlockUnBlockUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChatMenuBlockUnBlockUseCase_Factory create(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    // Stores the provider without resolving it.
    return new ChatMenuBlockUnBlockUseCase_Factory(repositoryProvider);
  }

  public static ChatMenuBlockUnBlockUseCase newInstance(ChatMenuOptionRepository repository) {
    return new ChatMenuBlockUnBlockUseCase(repository);
  }
}
