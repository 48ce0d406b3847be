/*
 * Creates NagBarRepositoryImpl objects for Dagger. Each get() resolves an SaService from the
 * stored provider and passes it to the constructor through newInstance(). create() returns a new
 * factory each time, and newInstance() can be called directly when a service is already in hand.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.nagbar.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NagBarRepositoryImpl_Factory implements Factory<NagBarRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public NagBarRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public NagBarRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  public static NagBarRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new NagBarRepositoryImpl_Factory(saServiceProvider);
  }

  public static NagBarRepositoryImpl newInstance(SaService saService) {
    return new NagBarRepositoryImpl(saService);
  }
}
