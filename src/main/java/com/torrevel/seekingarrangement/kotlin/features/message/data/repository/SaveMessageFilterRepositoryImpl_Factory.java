/*
 * Builds SaveMessageFilterRepositoryImpl instances, giving each one an SaService resolved through
 * the held provider. get() and the static newInstance share the same constructor call.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveMessageFilterRepositoryImpl_Factory implements Factory<SaveMessageFilterRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public SaveMessageFilterRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SaveMessageFilterRepositoryImpl get() {
    // Provider resolution and construction both happen here on every call, which gives a new
    // repository each time.
    return newInstance(saServiceProvider.get());
  }

  public static SaveMessageFilterRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new SaveMessageFilterRepositoryImpl_Factory(saServiceProvider);
  }

  public static SaveMessageFilterRepositoryImpl newInstance(SaService saService) {
    // Takes the service directly, for callers that already hold one.
    return new SaveMessageFilterRepositoryImpl(saService);
  }
}
