/*
 * Builds InboxUseCase instances from a MessageRepository and an Android Context, both pulled
 * lazily from providers. get() resolves each one and passes them, repository first, to
 * newInstance, which calls the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxUseCase_Factory implements Factory<InboxUseCase> {
  private final Provider<MessageRepository> repositoryProvider;

  /**
   * These are the same two dependencies the filtered-out use case factory takes, but they are
   * resolved independently here.
   */
  private final Provider<Context> mContextProvider;

  public InboxUseCase_Factory(Provider<MessageRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public InboxUseCase get() {
    // Each call produces a separate use case, and nothing is cached.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static InboxUseCase_Factory create(Provider<MessageRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    return new InboxUseCase_Factory(repositoryProvider, mContextProvider);
  }

  public static InboxUseCase newInstance(MessageRepository repository, Context mContext) {
    return new InboxUseCase(repository, mContext);
  }
}
