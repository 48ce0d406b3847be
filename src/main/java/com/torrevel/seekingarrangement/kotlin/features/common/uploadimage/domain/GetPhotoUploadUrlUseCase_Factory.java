/*
 * Creates GetPhotoUploadUrlUseCase objects for Dagger by resolving a PhotoUploadRepository from
 * the held provider on each get and passing it to the constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhotoUploadUrlUseCase_Factory implements Factory<GetPhotoUploadUrlUseCase> {
  private final Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

  public GetPhotoUploadUrlUseCase_Factory(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    this.photoUploadRepositoryProvider = photoUploadRepositoryProvider;
  }

  @Override
  public GetPhotoUploadUrlUseCase get() {
    return newInstance(photoUploadRepositoryProvider.get());
  }

  public static GetPhotoUploadUrlUseCase_Factory create(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    return new GetPhotoUploadUrlUseCase_Factory(photoUploadRepositoryProvider);
  }

  /**
   * Direct construction path that skips the provider, usable when a repository is already at hand;
   * get routes through here as well.
   */
  public static GetPhotoUploadUrlUseCase newInstance(PhotoUploadRepository photoUploadRepository) {
    return new GetPhotoUploadUrlUseCase(photoUploadRepository);
  }
}
