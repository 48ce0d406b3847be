/*
 * Supplies UploadedPhotoDeleteUseCase objects to Dagger, each built from a PhotoUploadRepository
 * taken from a stored provider. The provider is queried only inside get, and every get returns a
 * newly constructed use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadedPhotoDeleteUseCase_Factory implements Factory<UploadedPhotoDeleteUseCase> {
  private final Provider<PhotoUploadRepository> repositoryProvider;

  public UploadedPhotoDeleteUseCase_Factory(Provider<PhotoUploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadedPhotoDeleteUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the provider and resolves nothing.
   */
  public static UploadedPhotoDeleteUseCase_Factory create(
      Provider<PhotoUploadRepository> repositoryProvider) {
    return new UploadedPhotoDeleteUseCase_Factory(repositoryProvider);
  }

  public static UploadedPhotoDeleteUseCase newInstance(PhotoUploadRepository repository) {
    return new UploadedPhotoDeleteUseCase(repository);
  }
}
