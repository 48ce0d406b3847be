/*
 * Supplies UploadedPhotoMakePublicUseCase objects to Dagger from a stored PhotoUploadRepository
 * provider. Building the factory resolves nothing; each get fetches a repository from the provider
 * and constructs a new use case with it.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadedPhotoMakePublicUseCase_Factory implements Factory<UploadedPhotoMakePublicUseCase> {
  private final Provider<PhotoUploadRepository> repositoryProvider;

  public UploadedPhotoMakePublicUseCase_Factory(
      Provider<PhotoUploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadedPhotoMakePublicUseCase get() {
    // Whether successive calls get the same repository is decided by the provider's binding, not
    // by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static UploadedPhotoMakePublicUseCase_Factory create(
      Provider<PhotoUploadRepository> repositoryProvider) {
    return new UploadedPhotoMakePublicUseCase_Factory(repositoryProvider);
  }

  public static UploadedPhotoMakePublicUseCase newInstance(PhotoUploadRepository repository) {
    return new UploadedPhotoMakePublicUseCase(repository);
  }
}
