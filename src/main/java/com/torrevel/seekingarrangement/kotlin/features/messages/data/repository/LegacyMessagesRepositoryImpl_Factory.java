/*
 * Builds LegacyMessagesRepositoryImpl for Dagger from two service providers, SaService and
 * MessagingSlsService. The constructor or create() stores both providers. get() then resolves each
 * one and passes the results to newInstance(), which calls the repository constructor. Each get()
 * call yields a new repository, while sharing of the services themselves depends on how their
 * providers are bound.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService;
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyMessagesRepositoryImpl_Factory implements Factory<LegacyMessagesRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  private final Provider<MessagingSlsService> messageSlsServiceProvider;

  public LegacyMessagesRepositoryImpl_Factory(Provider<SaService> saServiceProvider,
      Provider<MessagingSlsService> messageSlsServiceProvider) {
    this.saServiceProvider = saServiceProvider;
    this.messageSlsServiceProvider = messageSlsServiceProvider;
  }

  @Override
  public LegacyMessagesRepositoryImpl get() {
    // The SaService is resolved before the MessagingSlsService, matching the constructor's
    // parameter order.
    return newInstance(saServiceProvider.get(), messageSlsServiceProvider.get());
  }

  public static LegacyMessagesRepositoryImpl_Factory create(Provider<SaService> saServiceProvider,
      Provider<MessagingSlsService> messageSlsServiceProvider) {
    return new LegacyMessagesRepositoryImpl_Factory(saServiceProvider, messageSlsServiceProvider);
  }

  public static LegacyMessagesRepositoryImpl newInstance(SaService saService,
      MessagingSlsService messageSlsService) {
    return new LegacyMessagesRepositoryImpl(saService, messageSlsService);
  }
}
