/*
 * Builds FetchMessageListDataUseCase for Dagger from a Context provider and a
 * LegacyMessagesRepository provider. The constructor or create() stores both providers. get()
 * resolves them in constructor order and passes the results to newInstance(), which calls the use
 * case constructor. The repository arrives through its interface type, so the implementation used
 * depends on the LegacyMessagesRepository binding.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.domain.usecases;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMessageListDataUseCase_Factory implements Factory<FetchMessageListDataUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider;

  public FetchMessageListDataUseCase_Factory(Provider<Context> mContextProvider,
      Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.legacyMessagesRepositoryProvider = legacyMessagesRepositoryProvider;
  }

  @Override
  public FetchMessageListDataUseCase get() {
    // The context comes first, then the repository. Both are resolved again on each call, so every
    // returned use case is a new object.
    return newInstance(mContextProvider.get(), legacyMessagesRepositoryProvider.get());
  }

  public static FetchMessageListDataUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<LegacyMessagesRepository> legacyMessagesRepositoryProvider) {
    return new FetchMessageListDataUseCase_Factory(mContextProvider, legacyMessagesRepositoryProvider);
  }

  public static FetchMessageListDataUseCase newInstance(Context mContext,
      LegacyMessagesRepository legacyMessagesRepository) {
    return new FetchMessageListDataUseCase(mContext, legacyMessagesRepository);
  }
}
