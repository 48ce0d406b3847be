/*
 * Supplies SeekingRepositoryImpl objects to Dagger by resolving a SaService from the held provider
 * each time get runs and passing it to the constructor via newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeekingRepositoryImpl_Factory implements Factory<SeekingRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public SeekingRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SeekingRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  /**
   * Only stores the provider, so no SaService is requested until get runs.
   */
  public static SeekingRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new SeekingRepositoryImpl_Factory(saServiceProvider);
  }

  public static SeekingRepositoryImpl newInstance(SaService saService) {
    return new SeekingRepositoryImpl(saService);
  }
}
