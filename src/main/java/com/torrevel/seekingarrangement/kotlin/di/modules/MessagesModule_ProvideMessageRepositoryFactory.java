/*
 * Supplies a MessageRepository built from an SaService. get() resolves the service and passes it
 * to provideMessageRepository, which delegates to MessagesModule.INSTANCE and null-checks the
 * result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideMessageRepositoryFactory implements Factory<MessageRepository> {
  /**
   * Looked up per get(), so the service need not be available when this factory is created.
   */
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideMessageRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MessageRepository get() {
    // Every call repeats the lookup and the module call, and nothing is held between calls.
    return provideMessageRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideMessageRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new MessagesModule_ProvideMessageRepositoryFactory(saServiceProvider);
  }

  public static MessageRepository provideMessageRepository(SaService saService) {
    // A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideMessageRepository(saService));
  }
}
