/*
 * Builds InboxUseCase from a MessageRepository and an Android Context through
 * MessagesModule.INSTANCE.providesInboxUseCase. The constructor only keeps the two providers, and
 * get resolves the repository and then the context and returns the null-checked module result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.InboxUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesInboxUseCaseFactory implements Factory<InboxUseCase> {
  // Read lazily. Each get call obtains the repository from this provider again.
  private final Provider<MessageRepository> repositoryProvider;

  // Context provider, consulted only when a use case is requested.
  private final Provider<Context> mContextProvider;

  public MessagesModule_ProvidesInboxUseCaseFactory(Provider<MessageRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public InboxUseCase get() {
    // A fresh module call backs every invocation, because this factory stores no instance.
    return providesInboxUseCase(repositoryProvider.get(), mContextProvider.get());
  }

  public static MessagesModule_ProvidesInboxUseCaseFactory create(
      Provider<MessageRepository> repositoryProvider, Provider<Context> mContextProvider) {
    // Equivalent to the constructor and does not resolve either provider.
    return new MessagesModule_ProvidesInboxUseCaseFactory(repositoryProvider, mContextProvider);
  }

  public static InboxUseCase providesInboxUseCase(MessageRepository repository, Context mContext) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesInboxUseCase(repository, mContext));
  }
}
