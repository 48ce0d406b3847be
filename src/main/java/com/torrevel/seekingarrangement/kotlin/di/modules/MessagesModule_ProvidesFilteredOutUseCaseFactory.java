/*
 * Yields FilteredOutUseCase instances by passing a MessageRepository and an Android Context, both
 * drawn from providers, to MessagesModule.INSTANCE.providesFilteredOutUseCase. The inbox factory
 * takes the same two dependency types, but each factory keeps its own providers and resolves them
 * only within get.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.FilteredOutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesFilteredOutUseCaseFactory implements Factory<FilteredOutUseCase> {
  // Resolved per get call. Holding the provider keeps construction free of repository creation.
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public MessagesModule_ProvidesFilteredOutUseCaseFactory(
      Provider<MessageRepository> repositoryProvider, Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FilteredOutUseCase get() {
    // The repository is read first and the context second on every call, with no stored result.
    return providesFilteredOutUseCase(repositoryProvider.get(), mContextProvider.get());
  }

  public static MessagesModule_ProvidesFilteredOutUseCaseFactory create(
      Provider<MessageRepository> repositoryProvider, Provider<Context> mContextProvider) {
    // Stores both providers unchanged, exactly as the constructor does.
    return new MessagesModule_ProvidesFilteredOutUseCaseFactory(repositoryProvider, mContextProvider);
  }

  public static FilteredOutUseCase providesFilteredOutUseCase(MessageRepository repository,
      Context mContext) {
    // If the module returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesFilteredOutUseCase(repository, mContext));
  }
}
