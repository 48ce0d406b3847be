/*
 * Supplies UploadedPhotoMakeAsPrimaryUseCase objects to Dagger from a stored PhotoUploadRepository
 * provider. The repository is requested only when get runs, and each call passes it to
 * newInstance, which constructs a new use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadedPhotoMakeAsPrimaryUseCase_Factory implements Factory<UploadedPhotoMakeAsPrimaryUseCase> {
  /**
   * Final and set once in the constructor, so every get on this factory draws from the same
   * provider.
   */
  private final Provider<PhotoUploadRepository> repositoryProvider;

  public UploadedPhotoMakeAsPrimaryUseCase_Factory(
      Provider<PhotoUploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadedPhotoMakeAsPrimaryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UploadedPhotoMakeAsPrimaryUseCase_Factory create(
      Provider<PhotoUploadRepository> repositoryProvider) {
    return new UploadedPhotoMakeAsPrimaryUseCase_Factory(repositoryProvider);
  }

  public static UploadedPhotoMakeAsPrimaryUseCase newInstance(PhotoUploadRepository repository) {
    return new UploadedPhotoMakeAsPrimaryUseCase(repository);
  }
}
