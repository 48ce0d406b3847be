/*
 * Creates DeletePhotoUseCase objects for Dagger: get resolves a PhotoUploadRepository from the
 * held provider and passes it to newInstance, which runs the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePhotoUseCase_Factory implements Factory<DeletePhotoUseCase> {
  private final Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

  public DeletePhotoUseCase_Factory(Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    this.photoUploadRepositoryProvider = photoUploadRepositoryProvider;
  }

  @Override
  public DeletePhotoUseCase get() {
    return newInstance(photoUploadRepositoryProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only stores the provider, so no repository is
   * resolved until get is called.
   */
  public static DeletePhotoUseCase_Factory create(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    return new DeletePhotoUseCase_Factory(photoUploadRepositoryProvider);
  }

  public static DeletePhotoUseCase newInstance(PhotoUploadRepository photoUploadRepository) {
    return new DeletePhotoUseCase(photoUploadRepository);
  }
}
