/*
 * Makes MessageRepositoryImpl objects for Dagger from an SaService that is fetched from the stored
 * provider on each get() call.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepositoryImpl_Factory implements Factory<MessageRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public MessageRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MessageRepositoryImpl get() {
    // The factory holds no repository, so repeated calls build separate MessageRepositoryImpl
    // objects.
    return newInstance(saServiceProvider.get());
  }

  public static MessageRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    // Wraps the provider without calling it, so resolution waits until get() runs.
    return new MessageRepositoryImpl_Factory(saServiceProvider);
  }

  public static MessageRepositoryImpl newInstance(SaService saService) {
    return new MessageRepositoryImpl(saService);
  }
}
