/*
 * Turns a FetchConversationIdRepository into a FetchConversationIdUseCase by delegating to
 * MessagesModule.INSTANCE.providesFetchConversationIDUseCase. The stored provider is consulted
 * only when get runs, and the module's answer is null-checked before it is returned.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.FetchConversationIdRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FetchConversationIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesFetchConversationIDUseCaseFactory implements Factory<FetchConversationIdUseCase> {
  // Held unresolved, so building this factory does not build the repository.
  private final Provider<FetchConversationIdRepository> repositoryProvider;

  public MessagesModule_ProvidesFetchConversationIDUseCaseFactory(
      Provider<FetchConversationIdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchConversationIdUseCase get() {
    // Every call resolves the repository anew and produces a new module result, with no caching in
    // this class.
    return providesFetchConversationIDUseCase(repositoryProvider.get());
  }

  public static MessagesModule_ProvidesFetchConversationIDUseCaseFactory create(
      Provider<FetchConversationIdRepository> repositoryProvider) {
    // Same effect as the public constructor. The provider is only stored, not invoked.
    return new MessagesModule_ProvidesFetchConversationIDUseCaseFactory(repositoryProvider);
  }

  public static FetchConversationIdUseCase providesFetchConversationIDUseCase(
      FetchConversationIdRepository repository) {
    // Throws NullPointerException if the module yields null, so this binding never supplies null.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesFetchConversationIDUseCase(repository));
  }
}
