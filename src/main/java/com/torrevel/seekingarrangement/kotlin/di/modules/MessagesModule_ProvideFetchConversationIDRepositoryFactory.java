/*
 * Provides a FetchConversationIdRepository from an SaService. get() resolves the service, and the
 * static provideFetchConversationIDRepository passes it to MessagesModule.INSTANCE and rejects a
 * null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.FetchConversationIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideFetchConversationIDRepositoryFactory implements Factory<FetchConversationIdRepository> {
  /**
   * Kept as a Provider so the SaService is fetched when get() runs, not when this factory is
   * built.
   */
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideFetchConversationIDRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public FetchConversationIdRepository get() {
    // With no caching here, two get() calls mean two provider lookups and two module calls.
    return provideFetchConversationIDRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideFetchConversationIDRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new MessagesModule_ProvideFetchConversationIDRepositoryFactory(saServiceProvider);
  }

  public static FetchConversationIdRepository provideFetchConversationIDRepository(
      SaService saService) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideFetchConversationIDRepository(saService));
  }
}
