/*
 * Supplies a MessageConversationRepository. get() takes an SaService from its provider and passes
 * it to provideConversationMessageRepository, which builds the repository through
 * MessagesModule.INSTANCE and null-checks it.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideConversationMessageRepositoryFactory implements Factory<MessageConversationRepository> {
  /**
   * Held as a Provider so the SaService is looked up per get() rather than fixed when this factory
   * is created.
   */
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideConversationMessageRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MessageConversationRepository get() {
    return provideConversationMessageRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideConversationMessageRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new MessagesModule_ProvideConversationMessageRepositoryFactory(saServiceProvider);
  }

  public static MessageConversationRepository provideConversationMessageRepository(
      SaService saService) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideConversationMessageRepository(saService));
  }
}
