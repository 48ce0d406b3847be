/*
 * Supplies a SendChatMessageRepository. get() resolves an SaService and passes it to
 * provideSendChatMessageRepository, which builds the repository through MessagesModule.INSTANCE
 * and null-checks it.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SendChatMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideSendChatMessageRepositoryFactory implements Factory<SendChatMessageRepository> {
  /**
   * Held unresolved, and the service is fetched fresh on every get().
   */
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideSendChatMessageRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SendChatMessageRepository get() {
    // Two get() calls give two provider lookups and two module calls, since this class caches
    // nothing.
    return provideSendChatMessageRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideSendChatMessageRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new MessagesModule_ProvideSendChatMessageRepositoryFactory(saServiceProvider);
  }

  public static SendChatMessageRepository provideSendChatMessageRepository(SaService saService) {
    // A null from the module becomes a NullPointerException rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideSendChatMessageRepository(saService));
  }
}
