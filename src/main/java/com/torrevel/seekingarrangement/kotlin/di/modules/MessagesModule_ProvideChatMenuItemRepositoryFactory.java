/*
 * Supplies a ChatMenuOptionRepository backed by SaService. get() resolves the service from its
 * provider, and the static provideChatMenuItemRepository delegates to MessagesModule.INSTANCE and
 * requires a non-null result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideChatMenuItemRepositoryFactory implements Factory<ChatMenuOptionRepository> {
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideChatMenuItemRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ChatMenuOptionRepository get() {
    // The service is resolved at call time on every get(), never in the constructor.
    return provideChatMenuItemRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideChatMenuItemRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new MessagesModule_ProvideChatMenuItemRepositoryFactory(saServiceProvider);
  }

  public static ChatMenuOptionRepository provideChatMenuItemRepository(SaService saService) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideChatMenuItemRepository(saService));
  }
}
