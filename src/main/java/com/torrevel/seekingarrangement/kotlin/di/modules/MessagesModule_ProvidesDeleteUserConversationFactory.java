/*
 * Supplies DeleteUserConversationUseCase by passing a DeleteUserConversationRepository, taken from
 * its provider at get time, to MessagesModule.INSTANCE.providesDeleteUserConversation and checking
 * the result for null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.DeleteUserConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesDeleteUserConversationFactory implements Factory<DeleteUserConversationUseCase> {
  // Only get calls this provider; construction never reads it.
  private final Provider<DeleteUserConversationRepository> repositoryProvider;

  public MessagesModule_ProvidesDeleteUserConversationFactory(
      Provider<DeleteUserConversationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteUserConversationUseCase get() {
    // Each call resolves the repository again and invokes the module again, so this factory does
    // not decide whether instances are shared.
    return providesDeleteUserConversation(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesDeleteUserConversationFactory create(
      Provider<DeleteUserConversationRepository> repositoryProvider) {
    return new MessagesModule_ProvidesDeleteUserConversationFactory(repositoryProvider);
  }

  // Static path for callers that already hold a repository, which skips the provider. A null
  // module result raises NullPointerException.
  public static DeleteUserConversationUseCase providesDeleteUserConversation(
      DeleteUserConversationRepository repository) {
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesDeleteUserConversation(repository));
  }
}
