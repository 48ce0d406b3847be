/*
 * Builds GetInboxFiltersUseCase for Dagger from a Context provider and a MessagingSlsRepository
 * provider. The constructor or create() stores both providers. get() resolves them in constructor
 * order and hands the results to newInstance(), which calls the use case constructor. The
 * repository is requested by its interface type, so its implementation comes from the
 * MessagingSlsRepository binding.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInboxFiltersUseCase_Factory implements Factory<GetInboxFiltersUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<MessagingSlsRepository> messagingSlsRepositoryProvider;

  public GetInboxFiltersUseCase_Factory(Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.messagingSlsRepositoryProvider = messagingSlsRepositoryProvider;
  }

  @Override
  public GetInboxFiltersUseCase get() {
    // The context is resolved before the repository, and both are resolved again on each call.
    return newInstance(mContextProvider.get(), messagingSlsRepositoryProvider.get());
  }

  public static GetInboxFiltersUseCase_Factory create(Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    return new GetInboxFiltersUseCase_Factory(mContextProvider, messagingSlsRepositoryProvider);
  }

  public static GetInboxFiltersUseCase newInstance(Context mContext,
      MessagingSlsRepository messagingSlsRepository) {
    return new GetInboxFiltersUseCase(mContext, messagingSlsRepository);
  }
}
