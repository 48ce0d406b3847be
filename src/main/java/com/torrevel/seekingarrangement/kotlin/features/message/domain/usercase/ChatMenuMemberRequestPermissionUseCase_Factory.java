/*
 * Builds ChatMenuMemberRequestPermissionUseCase objects from two injected dependencies, a
 * ChatMenuOptionRepository and an Android Context, each held as its own Provider. get() resolves
 * both and passes them to newInstance in the order the constructor takes them.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMenuMemberRequestPermissionUseCase_Factory implements Factory<ChatMenuMemberRequestPermissionUseCase> {
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  /**
   * This provider is resolved separately from the repository, and which Context arrives depends on
   * its binding.
   */
  private final Provider<Context> mContextProvider;

  public ChatMenuMemberRequestPermissionUseCase_Factory(
      Provider<ChatMenuOptionRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ChatMenuMemberRequestPermissionUseCase get() {
    // The repository is resolved before the context, and both are read again on every call, which
    // yields a new use case each time.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static ChatMenuMemberRequestPermissionUseCase_Factory create(
      Provider<ChatMenuOptionRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    return new ChatMenuMemberRequestPermissionUseCase_Factory(repositoryProvider, mContextProvider);
  }

  public static ChatMenuMemberRequestPermissionUseCase newInstance(
      ChatMenuOptionRepository repository, Context mContext) {
    return new ChatMenuMemberRequestPermissionUseCase(repository, mContext);
  }
}
