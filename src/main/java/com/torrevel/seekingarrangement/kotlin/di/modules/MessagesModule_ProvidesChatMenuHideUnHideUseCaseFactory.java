/*
 * Supplies ChatMenuHideUnHideUseCase instances by taking a ChatMenuOptionRepository from its
 * provider and passing it to MessagesModule.INSTANCE. The constructor and create only store the
 * provider, and get is where the repository is actually resolved.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuHideUnHideUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesChatMenuHideUnHideUseCaseFactory implements Factory<ChatMenuHideUnHideUseCase> {
  // Read only inside get, never during construction, so the repository need not exist when this
  // factory is built.
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  public MessagesModule_ProvidesChatMenuHideUnHideUseCaseFactory(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatMenuHideUnHideUseCase get() {
    // Nothing is cached: each call asks the provider again and runs the module method again.
    return providesChatMenuHideUnHideUseCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesChatMenuHideUnHideUseCaseFactory create(
      Provider<ChatMenuOptionRepository> repositoryProvider) {
    return new MessagesModule_ProvidesChatMenuHideUnHideUseCaseFactory(repositoryProvider);
  }

  public static ChatMenuHideUnHideUseCase providesChatMenuHideUnHideUseCase(
      ChatMenuOptionRepository repository) {
    // Raises NullPointerException if the module returns null, so no null use case reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesChatMenuHideUnHideUseCase(repository));
  }
}
