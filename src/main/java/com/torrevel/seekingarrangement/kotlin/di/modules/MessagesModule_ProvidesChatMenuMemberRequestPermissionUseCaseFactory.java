/*
 * Builds ChatMenuMemberRequestPermissionUseCase from a ChatMenuOptionRepository and an Android
 * Context, both taken from injected providers and handed to MessagesModule.INSTANCE. Construction
 * only stores the two providers, and get fetches the repository first and then the context before
 * calling the module.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.usercase.ChatMenuMemberRequestPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesModule_ProvidesChatMenuMemberRequestPermissionUseCaseFactory implements Factory<ChatMenuMemberRequestPermissionUseCase> {
  private final Provider<ChatMenuOptionRepository> repositoryProvider;

  // Context source for the use case, read at get time like the repository rather than held as a
  // value.
  private final Provider<Context> mContextProvider;

  public MessagesModule_ProvidesChatMenuMemberRequestPermissionUseCaseFactory(
      Provider<ChatMenuOptionRepository> repositoryProvider, Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ChatMenuMemberRequestPermissionUseCase get() {
    // Each call fetches both dependencies again and gets a new result from the module, with no
    // memoization here.
    return providesChatMenuMemberRequestPermissionUseCase(repositoryProvider.get(), mContextProvider.get());
  }

  // Static equivalent of the constructor, which stores the providers without calling them.
  public static MessagesModule_ProvidesChatMenuMemberRequestPermissionUseCaseFactory create(
      Provider<ChatMenuOptionRepository> repositoryProvider, Provider<Context> mContextProvider) {
    return new MessagesModule_ProvidesChatMenuMemberRequestPermissionUseCaseFactory(repositoryProvider, mContextProvider);
  }

  public static ChatMenuMemberRequestPermissionUseCase providesChatMenuMemberRequestPermissionUseCase(
      ChatMenuOptionRepository repository, Context mContext) {
    // A null from the module becomes a NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.providesChatMenuMemberRequestPermissionUseCase(repository, mContext));
  }
}
