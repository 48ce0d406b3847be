/*
 * Builds PhotoUploadRepositoryImpl objects for Dagger by pulling a SaService from the stored
 * provider on each get call and passing it to the constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.data;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoUploadRepositoryImpl_Factory implements Factory<PhotoUploadRepositoryImpl> {
  private final Provider<SaService> saServiceProvider;

  public PhotoUploadRepositoryImpl_Factory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public PhotoUploadRepositoryImpl get() {
    // Each call resolves the provider afresh and constructs a new repository, so reuse of one
    // instance depends on how the surrounding component scopes it.
    return newInstance(saServiceProvider.get());
  }

  public static PhotoUploadRepositoryImpl_Factory create(Provider<SaService> saServiceProvider) {
    return new PhotoUploadRepositoryImpl_Factory(saServiceProvider);
  }

  public static PhotoUploadRepositoryImpl newInstance(SaService saService) {
    return new PhotoUploadRepositoryImpl(saService);
  }
}
