/*
 * Creates FilteredOutUseCase instances from a MessageRepository and an Android Context, each
 * obtained through its own Provider field. get() resolves both at call time and hands them,
 * repository first, to newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredOutUseCase_Factory implements Factory<FilteredOutUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public FilteredOutUseCase_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public FilteredOutUseCase get() {
    // Every call resolves both dependencies again and constructs a separate use case.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static FilteredOutUseCase_Factory create(Provider<MessageRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    // Stores both providers unresolved, in the same order as the constructor's parameters.
    return new FilteredOutUseCase_Factory(repositoryProvider, mContextProvider);
  }

  public static FilteredOutUseCase newInstance(MessageRepository repository, Context mContext) {
    return new FilteredOutUseCase(repository, mContext);
  }
}
