/*
 * Supplies MarkAsReadConversationUseCase from a MessageConversationRepository via
 * MessagesModule.INSTANCE.providesMarkAsReadConversationUseCase. The conversation-message factory
 * takes the same repository type, but here only the repository is needed, and it is pulled from
 * the provider inside get.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.MarkAsReadConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesMarkAsReadConversationUseCaseFactory implements Factory<MarkAsReadConversationUseCase> {
  // Not resolved at construction, so wiring this factory does not create the repository.
  private final Provider<MessageConversationRepository> repositoryProvider;

  public MessagesModule_ProvidesMarkAsReadConversationUseCaseFactory(
      Provider<MessageConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MarkAsReadConversationUseCase get() {
    // Each call asks the provider again and invokes the module again, caching nothing.
    return providesMarkAsReadConversationUseCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesMarkAsReadConversationUseCaseFactory create(
      Provider<MessageConversationRepository> repositoryProvider) {
    // Only wraps the provider in a new factory without calling it.
    return new MessagesModule_ProvidesMarkAsReadConversationUseCaseFactory(repositoryProvider);
  }

  public static MarkAsReadConversationUseCase providesMarkAsReadConversationUseCase(
      MessageConversationRepository repository) {
    // A null module result fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesMarkAsReadConversationUseCase(repository));
  }
}
