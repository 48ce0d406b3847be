/*
 * Assembles a FetchMessageListDataUseCase from a LegacyMessagesRepository and an Android Context
 * by way of MessagesModule.INSTANCE.providesFetchInboxDataUseCase. The providers are stored at
 * construction and resolved in get in a fixed order, repository then context, before the module's
 * result is checked for null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository;
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases.FetchMessageListDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesFetchInboxDataUseCaseFactory implements Factory<FetchMessageListDataUseCase> {
  // Repository source for the message-list use case. It is read on each get call, not at
  // construction.
  private final Provider<LegacyMessagesRepository> repositoryProvider;

  // Context is also supplied lazily, so it is looked up afresh for every use case built.
  private final Provider<Context> mContextProvider;

  public MessagesModule_ProvidesFetchInboxDataUseCaseFactory(
      Provider<LegacyMessagesRepository> repositoryProvider, Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FetchMessageListDataUseCase get() {
    // Calls both providers on each invocation, so repeated calls do not reuse a previous use case
    // at this level.
    return providesFetchInboxDataUseCase(repositoryProvider.get(), mContextProvider.get());
  }

  public static MessagesModule_ProvidesFetchInboxDataUseCaseFactory create(
      Provider<LegacyMessagesRepository> repositoryProvider, Provider<Context> mContextProvider) {
    return new MessagesModule_ProvidesFetchInboxDataUseCaseFactory(repositoryProvider, mContextProvider);
  }

  public static FetchMessageListDataUseCase providesFetchInboxDataUseCase(
      LegacyMessagesRepository repository, Context mContext) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesFetchInboxDataUseCase(repository, mContext));
  }
}
