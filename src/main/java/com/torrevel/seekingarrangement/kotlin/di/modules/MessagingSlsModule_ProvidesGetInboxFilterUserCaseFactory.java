/*
 * Supplies a GetInboxFiltersUseCase to Dagger: get() resolves a Context and then a
 * MessagingSlsRepository and hands them to MessagingSlsModule.INSTANCE, whose result is
 * null-checked before return. No result is stored, so every get() asks both providers and the
 * module again.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.GetInboxFiltersUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingSlsModule_ProvidesGetInboxFilterUserCaseFactory implements Factory<GetInboxFiltersUseCase> {
  private final Provider<Context> mContextProvider;

  private final Provider<MessagingSlsRepository> messagingSlsRepositoryProvider;

  /**
   * Keeps the providers as given, deferring every lookup to get().
   */
  public MessagingSlsModule_ProvidesGetInboxFilterUserCaseFactory(
      Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.messagingSlsRepositoryProvider = messagingSlsRepositoryProvider;
  }

  @Override
  public GetInboxFiltersUseCase get() {
    return providesGetInboxFilterUserCase(mContextProvider.get(), messagingSlsRepositoryProvider.get());
  }

  /**
   * Static shortcut equal to the constructor, taking the same two providers.
   */
  public static MessagingSlsModule_ProvidesGetInboxFilterUserCaseFactory create(
      Provider<Context> mContextProvider,
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    return new MessagingSlsModule_ProvidesGetInboxFilterUserCaseFactory(mContextProvider, messagingSlsRepositoryProvider);
  }

  /**
   * Callable directly with already-resolved values when no providers are at hand; throws
   * NullPointerException if the module returns null.
   */
  public static GetInboxFiltersUseCase providesGetInboxFilterUserCase(Context mContext,
      MessagingSlsRepository messagingSlsRepository) {
    return Preconditions.checkNotNullFromProvides(MessagingSlsModule.INSTANCE.providesGetInboxFilterUserCase(mContext, messagingSlsRepository));
  }
}
