/*
 * Supplies SendChatMessageRepositoryImpl objects to the dependency graph by resolving an SaService
 * from its provider and calling the repository constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendChatMessageRepositoryImpl_Factory implements Factory<SendChatMessageRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public SendChatMessageRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SendChatMessageRepositoryImpl get() {
    // Each call constructs a separate repository, and nothing is cached in this factory.
    return newInstance(saServiceProvider.get());
  }

  public static SendChatMessageRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    // Keeps the provider unresolved until get() runs.
    return new SendChatMessageRepositoryImpl_Factory(saServiceProvider);
  }

  public static SendChatMessageRepositoryImpl newInstance(SaService saService) {
    return new SendChatMessageRepositoryImpl(saService);
  }
}
