/*
 * Creates FetchConversationIdRepositoryImpl objects on demand, resolving an SaService through the
 * held provider and passing it to the constructor via newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchConversationIdRepositoryImpl_Factory implements Factory<FetchConversationIdRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public FetchConversationIdRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public FetchConversationIdRepositoryImpl get() {
    // Nothing is cached here: a new repository is built on each call, and whether the SaService is
    // shared depends on how the provider is bound.
    return newInstance(saServiceProvider.get());
  }

  public static FetchConversationIdRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new FetchConversationIdRepositoryImpl_Factory(saServiceProvider);
  }

  public static FetchConversationIdRepositoryImpl newInstance(SaService saService) {
    return new FetchConversationIdRepositoryImpl(saService);
  }
}
