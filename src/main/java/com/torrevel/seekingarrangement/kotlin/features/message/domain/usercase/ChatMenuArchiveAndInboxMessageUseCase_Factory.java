/*
 * Creates ChatMenuArchiveAndInboxMessageUseCase objects by resolving a ChatMenuOptionRepository
 * from the held provider and passing it to the use case constructor. Which concrete repository
 * arrives depends on the Dagger binding for that interface, not on this class.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMenuArchiveAndInboxMessageUseCase_Factory implements Factory<ChatMenuArchiveAndInboxMessageUseCase> {
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  public ChatMenuArchiveAndInboxMessageUseCase_Factory(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMenuArchiveAndInboxMessageUseCase get() {
    // Resolution and construction happen on each call, so each result is a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static ChatMenuArchiveAndInboxMessageUseCase_Factory create(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    return new ChatMenuArchiveAndInboxMessageUseCase_Factory(repositoryProvider);
  }

  public static ChatMenuArchiveAndInboxMessageUseCase newInstance(
      ChatMenuOptionRepository repository) {
    return new ChatMenuArchiveAndInboxMessageUseCase(repository);
  }
}
