/*
 * Gives Dagger a GetPhotoUploadUrlUseCase made by GetUploadUrlModule.INSTANCE from the
 * PhotoUploadRepository that the stored provider returns. It mirrors the delete photo factory,
 * differing only in which module method it calls.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.GetPhotoUploadUrlUseCase;
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetUploadUrlModule_ProvidePhotoUploadUseCaseFactory implements Factory<GetPhotoUploadUrlUseCase> {
  private final Provider<PhotoUploadRepository> photoUploadRepositoryProvider;

  public GetUploadUrlModule_ProvidePhotoUploadUseCaseFactory(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    this.photoUploadRepositoryProvider = photoUploadRepositoryProvider;
  }

  @Override
  public GetPhotoUploadUrlUseCase get() {
    // Each call resolves the repository and then runs the module method, so results are not shared
    // by this factory.
    return providePhotoUploadUseCase(photoUploadRepositoryProvider.get());
  }

  public static GetUploadUrlModule_ProvidePhotoUploadUseCaseFactory create(
      Provider<PhotoUploadRepository> photoUploadRepositoryProvider) {
    return new GetUploadUrlModule_ProvidePhotoUploadUseCaseFactory(photoUploadRepositoryProvider);
  }

  public static GetPhotoUploadUrlUseCase providePhotoUploadUseCase(
      PhotoUploadRepository photoUploadRepository) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(GetUploadUrlModule.INSTANCE.providePhotoUploadUseCase(photoUploadRepository));
  }
}
