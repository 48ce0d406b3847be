/*
 * Produces HideDeletePhotoFromChatRepositoryImpl instances for injection. get() pulls an SaService
 * from the provider field and hands construction to newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HideDeletePhotoFromChatRepositoryImpl_Factory implements Factory<HideDeletePhotoFromChatRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public HideDeletePhotoFromChatRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public HideDeletePhotoFromChatRepositoryImpl get() {
    // The provider is read when this is called, not when the factory is made, so a factory can
    // exist before its SaService binding is satisfied.
    return newInstance(saServiceProvider.get());
  }

  public static HideDeletePhotoFromChatRepositoryImpl_Factory create(
      Provider<SaService> saServiceProvider) {
    return new HideDeletePhotoFromChatRepositoryImpl_Factory(saServiceProvider);
  }

  public static HideDeletePhotoFromChatRepositoryImpl newInstance(SaService saService) {
    return new HideDeletePhotoFromChatRepositoryImpl(saService);
  }
}
