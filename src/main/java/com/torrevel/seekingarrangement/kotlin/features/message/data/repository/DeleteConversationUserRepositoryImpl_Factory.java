/*
 * Supplies DeleteConversationUserRepositoryImpl instances to Dagger. get() reads an SaService from
 * the stored provider, then newInstance passes it to the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteConversationUserRepositoryImpl_Factory implements Factory<DeleteConversationUserRepositoryImpl> {
  /**
   * This is the only source of the dependency, and it is read lazily on every get() rather than
   * when the factory is built.
   */
  private final Provider<SaService> saServiceProvider;

  public DeleteConversationUserRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public DeleteConversationUserRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  public static DeleteConversationUserRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    // create wraps the provider without resolving it.
    return new DeleteConversationUserRepositoryImpl_Factory(saServiceProvider);
  }

  public static DeleteConversationUserRepositoryImpl newInstance(SaService saService) {
    return new DeleteConversationUserRepositoryImpl(saService);
  }
}
