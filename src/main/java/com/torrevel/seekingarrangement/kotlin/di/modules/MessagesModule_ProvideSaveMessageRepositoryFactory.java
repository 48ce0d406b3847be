/*
 * Provides a SaveMessageFilterRepository from an SaService. get() fetches the service from its
 * provider, then provideSaveMessageRepository asks MessagesModule.INSTANCE for the repository and
 * rejects null.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SaveMessageFilterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideSaveMessageRepositoryFactory implements Factory<SaveMessageFilterRepository> {
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideSaveMessageRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SaveMessageFilterRepository get() {
    // No instance is kept, so each get() goes back to the provider and the module.
    return provideSaveMessageRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideSaveMessageRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    // Wraps the provider without resolving it.
    return new MessagesModule_ProvideSaveMessageRepositoryFactory(saServiceProvider);
  }

  public static SaveMessageFilterRepository provideSaveMessageRepository(SaService saService) {
    // checkNotNullFromProvides throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideSaveMessageRepository(saService));
  }
}
