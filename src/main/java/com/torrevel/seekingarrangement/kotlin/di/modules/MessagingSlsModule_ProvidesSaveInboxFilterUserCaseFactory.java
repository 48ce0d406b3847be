/*
 * Supplies a SaveInboxFilterUserCase by resolving a MessagingSlsRepository from its provider and
 * passing it to MessagingSlsModule.INSTANCE. Unlike the two inbox factories beside it, this one
 * needs no Context, so it holds a single provider.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository;
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.usecase.SaveInboxFilterUserCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingSlsModule_ProvidesSaveInboxFilterUserCaseFactory implements Factory<SaveInboxFilterUserCase> {
  private final Provider<MessagingSlsRepository> messagingSlsRepositoryProvider;

  public MessagingSlsModule_ProvidesSaveInboxFilterUserCaseFactory(
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    this.messagingSlsRepositoryProvider = messagingSlsRepositoryProvider;
  }

  @Override
  public SaveInboxFilterUserCase get() {
    // The repository is fetched anew on each call, since this class caches nothing.
    return providesSaveInboxFilterUserCase(messagingSlsRepositoryProvider.get());
  }

  public static MessagingSlsModule_ProvidesSaveInboxFilterUserCaseFactory create(
      Provider<MessagingSlsRepository> messagingSlsRepositoryProvider) {
    return new MessagingSlsModule_ProvidesSaveInboxFilterUserCaseFactory(messagingSlsRepositoryProvider);
  }

  public static SaveInboxFilterUserCase providesSaveInboxFilterUserCase(
      MessagingSlsRepository messagingSlsRepository) {
    // Rejects a null from the module with a NullPointerException, so callers can rely on receiving
    // a non-null use case.
    return Preconditions.checkNotNullFromProvides(MessagingSlsModule.INSTANCE.providesSaveInboxFilterUserCase(messagingSlsRepository));
  }
}
