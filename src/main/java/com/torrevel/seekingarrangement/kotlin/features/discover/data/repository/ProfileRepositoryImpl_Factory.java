/*
 * Supplies ProfileRepositoryImpl objects to Dagger by resolving a SaService from the held provider
 * on each get and passing it to the constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public ProfileRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new ProfileRepositoryImpl_Factory(saServiceProvider);
  }

  /**
   * Constructs directly from a given SaService without touching any provider; get delegates here.
   */
  public static ProfileRepositoryImpl newInstance(SaService saService) {
    return new ProfileRepositoryImpl(saService);
  }
}
