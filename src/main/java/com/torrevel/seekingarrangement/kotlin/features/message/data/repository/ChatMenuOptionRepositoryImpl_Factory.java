/*
 * Builds ChatMenuOptionRepositoryImpl objects for Dagger by taking an SaService from a held
 * Provider and passing it to the repository constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMenuOptionRepositoryImpl_Factory implements Factory<ChatMenuOptionRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public ChatMenuOptionRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ChatMenuOptionRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, so two get() calls return
    // two distinct objects.
    return newInstance(saServiceProvider.get());
  }

  public static ChatMenuOptionRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new ChatMenuOptionRepositoryImpl_Factory(saServiceProvider);
  }

  public static ChatMenuOptionRepositoryImpl newInstance(SaService saService) {
    return new ChatMenuOptionRepositoryImpl(saService);
  }
}
