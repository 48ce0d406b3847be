/*
 * Creates the PhotoUploadRepository for GetUploadUrlModule from an SaService obtained through the
 * stored provider. Its result type is what the delete photo and photo upload URL use case
 * factories take as input.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.PhotoUploadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetUploadUrlModule_ProvidePhotoUploadRepositoryFactory implements Factory<PhotoUploadRepository> {
  private final Provider<SaService> saServiceProvider;

  public GetUploadUrlModule_ProvidePhotoUploadRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public PhotoUploadRepository get() {
    // The service is fetched only now, at call time, not when the factory is built.
    return providePhotoUploadRepository(saServiceProvider.get());
  }

  public static GetUploadUrlModule_ProvidePhotoUploadRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new GetUploadUrlModule_ProvidePhotoUploadRepositoryFactory(saServiceProvider);
  }

  public static PhotoUploadRepository providePhotoUploadRepository(SaService saService) {
    // A null repository from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(GetUploadUrlModule.INSTANCE.providePhotoUploadRepository(saService));
  }
}
