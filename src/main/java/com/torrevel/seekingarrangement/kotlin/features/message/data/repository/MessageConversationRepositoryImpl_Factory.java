/*
 * Turns a Provider of SaService into MessageConversationRepositoryImpl objects. get() resolves the
 * service and newInstance runs the constructor with it.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageConversationRepositoryImpl_Factory implements Factory<MessageConversationRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public MessageConversationRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MessageConversationRepositoryImpl get() {
    // Every call returns a fresh repository, and the factory itself keeps no instance.
    return newInstance(saServiceProvider.get());
  }

  public static MessageConversationRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new MessageConversationRepositoryImpl_Factory(saServiceProvider);
  }

  /**
   * Because it is static, a caller that already holds an SaService can build the repository
   * directly without going through the provider.
   */
  public static MessageConversationRepositoryImpl newInstance(SaService saService) {
    return new MessageConversationRepositoryImpl(saService);
  }
}
