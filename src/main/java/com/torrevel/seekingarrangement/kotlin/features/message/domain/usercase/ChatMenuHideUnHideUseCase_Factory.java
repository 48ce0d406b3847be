/*
 * Produces ChatMenuHideUnHideUseCase objects from a ChatMenuOptionRepository obtained through the
 * stored provider, with newInstance making the constructor call.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMenuHideUnHideUseCase_Factory implements Factory<ChatMenuHideUnHideUseCase> {
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  public ChatMenuHideUnHideUseCase_Factory(Provider<ChatMenuOptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMenuHideUnHideUseCase get() {
    // The repository is fetched at call time and a new use case is built each time, so this
    // factory keeps no state beyond the provider.
    return newInstance(repositoryProvider.get());
  }

  public static ChatMenuHideUnHideUseCase_Factory create(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    return new ChatMenuHideUnHideUseCase_Factory(repositoryProvider);
  }

  public static ChatMenuHideUnHideUseCase newInstance(ChatMenuOptionRepository repository) {
    return new ChatMenuHideUnHideUseCase(repository);
  }
}
