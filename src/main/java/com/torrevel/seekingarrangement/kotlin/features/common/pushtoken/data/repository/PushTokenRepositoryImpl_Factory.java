/*
 * Builds a PushTokenRepositoryImpl for Dagger. On each get() it pulls an SaService from the
 * provider and passes it in, so every call returns a new repository. create() and newInstance()
 * let other factories make this factory, or the repository directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenRepositoryImpl_Factory implements Factory<PushTokenRepositoryImpl> {
  /**
   * Holds a provider, not an SaService, so the service is fetched on each get() rather than once
   * when the factory is built.
   */
  private final Provider<SaService> saServiceProvider;

  public PushTokenRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public PushTokenRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  public static PushTokenRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new PushTokenRepositoryImpl_Factory(saServiceProvider);
  }

  public static PushTokenRepositoryImpl newInstance(SaService saService) {
    return new PushTokenRepositoryImpl(saService);
  }
}
