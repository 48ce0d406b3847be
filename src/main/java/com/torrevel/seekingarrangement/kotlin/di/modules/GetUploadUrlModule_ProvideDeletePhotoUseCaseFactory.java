/*
 * Provides DeletePhotoUseCase from GetUploadUrlModule.INSTANCE, fed a PhotoUploadRepository from
 * the stored provider. The same repository type also feeds the photo upload URL use case factory
 * and is itself produced by the photo upload repository factory.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.DeletePhotoUseCase;
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetUploadUrlModule_ProvideDeletePhotoUseCaseFactory implements Factory<DeletePhotoUseCase> {
  private final Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

  public GetUploadUrlModule_ProvideDeletePhotoUseCaseFactory(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    this.photoUploadRepositoryProvider = photoUploadRepositoryProvider;
  }

  @Override
  public DeletePhotoUseCase get() {
    // Provider lookup happens per call; no use case is kept by the factory.
    return provideDeletePhotoUseCase(photoUploadRepositoryProvider.get());
  }

  public static GetUploadUrlModule_ProvideDeletePhotoUseCaseFactory create(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    return new GetUploadUrlModule_ProvideDeletePhotoUseCaseFactory(photoUploadRepositoryProvider);
  }

  public static DeletePhotoUseCase provideDeletePhotoUseCase(
      PhotoUploadRepository photoUploadRepository) {
    // Throws if the module method returns null instead of a use case.
    return Preconditions.checkNotNullFromProvides(GetUploadUrlModule.INSTANCE.provideDeletePhotoUseCase(photoUploadRepository));
  }
}
