/*
 * Supplies a DeleteUserConversationRepository. get() obtains an SaService from its provider and
 * hands it to provideDeleteUserConversationRepository, which builds the repository through
 * MessagesModule.INSTANCE and null-checks it.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagesModule_ProvideDeleteUserConversationRepositoryFactory implements Factory<DeleteUserConversationRepository> {
  private final Provider<SaService> saServiceProvider;

  public MessagesModule_ProvideDeleteUserConversationRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public DeleteUserConversationRepository get() {
    // Each call resolves the service again and asks the module again, since nothing is cached
    // between calls.
    return provideDeleteUserConversationRepository(saServiceProvider.get());
  }

  public static MessagesModule_ProvideDeleteUserConversationRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    // Static wiring entry that stores the provider without resolving it.
    return new MessagesModule_ProvideDeleteUserConversationRepositoryFactory(saServiceProvider);
  }

  public static DeleteUserConversationRepository provideDeleteUserConversationRepository(
      SaService saService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(MessagesModule.INSTANCE.provideDeleteUserConversationRepository(saService));
  }
}
