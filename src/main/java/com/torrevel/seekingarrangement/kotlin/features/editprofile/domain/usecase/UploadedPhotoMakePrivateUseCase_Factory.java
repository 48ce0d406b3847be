/*
 * Supplies UploadedPhotoMakePrivateUseCase objects to Dagger from a stored PhotoUploadRepository
 * provider. On each call, get asks the provider for a repository and hands it to newInstance, so
 * no use case is reused across calls.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadedPhotoMakePrivateUseCase_Factory implements Factory<UploadedPhotoMakePrivateUseCase> {
  private final Provider<PhotoUploadRepository> repositoryProvider;

  public UploadedPhotoMakePrivateUseCase_Factory(
      Provider<PhotoUploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadedPhotoMakePrivateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UploadedPhotoMakePrivateUseCase_Factory create(
      Provider<PhotoUploadRepository> repositoryProvider) {
    return new UploadedPhotoMakePrivateUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that needs a repository already in hand and involves no provider.
   */
  public static UploadedPhotoMakePrivateUseCase newInstance(PhotoUploadRepository repository) {
    return new UploadedPhotoMakePrivateUseCase(repository);
  }
}
