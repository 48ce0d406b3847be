/*
 * Supplies EmailOperationsRepositoryImpl objects to Dagger: get pulls a SaService from the stored
 * provider and newInstance hands it to the constructor, producing a new repository per call.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailOperationsRepositoryImpl_Factory implements Factory<EmailOperationsRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public EmailOperationsRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public EmailOperationsRepositoryImpl get() {
    return newInstance(saServiceProvider.get());
  }

  /**
   * Wiring entry point; it only records the provider, deferring SaService resolution until get is
   * called.
   */
  public static EmailOperationsRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new EmailOperationsRepositoryImpl_Factory(saServiceProvider);
  }

  public static EmailOperationsRepositoryImpl newInstance(SaService saService) {
    return new EmailOperationsRepositoryImpl(saService);
  }
}
