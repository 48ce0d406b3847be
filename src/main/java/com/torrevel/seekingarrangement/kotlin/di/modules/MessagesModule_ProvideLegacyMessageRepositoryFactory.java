/*
 * Builds a LegacyMessagesRepository from two services, SaService and MessagingSlsService. get()
 * resolves both from their providers and passes them to provideLegacyMessageRepository, which
 * calls MessagesModule.INSTANCE and requires a non-null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService;
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository.LegacyMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideLegacyMessageRepositoryFactory implements Factory<LegacyMessagesRepository> {
  private final Provider<SaService> saServiceProvider;

  /**
   * Both providers are stored unresolved, and neither service is touched until get().
   */
  private final Provider<MessagingSlsService> messagingSlsServiceProvider;

  public MessagesModule_ProvideLegacyMessageRepositoryFactory(
      Provider<SaService> saServiceProvider,
      Provider<MessagingSlsService> messagingSlsServiceProvider) {
    this.saServiceProvider = saServiceProvider;
    this.messagingSlsServiceProvider = messagingSlsServiceProvider;
  }

  @Override
  public LegacyMessagesRepository get() {
    // Java evaluates arguments left to right, so SaService is resolved before MessagingSlsService.
    // If the first lookup throws, the second is never attempted.
    return provideLegacyMessageRepository(saServiceProvider.get(), messagingSlsServiceProvider.get());
  }

  public static MessagesModule_ProvideLegacyMessageRepositoryFactory create(
      Provider<SaService> saServiceProvider,
      Provider<MessagingSlsService> messagingSlsServiceProvider) {
    return new MessagesModule_ProvideLegacyMessageRepositoryFactory(saServiceProvider, messagingSlsServiceProvider);
  }

  public static LegacyMessagesRepository provideLegacyMessageRepository(SaService saService,
      MessagingSlsService messagingSlsService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // repository is handed out.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideLegacyMessageRepository(saService, messagingSlsService));
  }
}
