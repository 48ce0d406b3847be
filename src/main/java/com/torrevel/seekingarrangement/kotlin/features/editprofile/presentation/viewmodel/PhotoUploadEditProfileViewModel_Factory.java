/*
 * Creates PhotoUploadEditProfileViewModel instances for Dagger from three stored providers: a
 * context, an upload-URL use case and a photo-delete use case. Each get() resolves all three in
 * that order and hands them to newInstance, which calls the constructor directly. create is
 * equivalent to the constructor, and newInstance skips the providers entirely.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.DeletePhotoUseCase;
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.GetPhotoUploadUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoUploadEditProfileViewModel_Factory implements Factory<PhotoUploadEditProfileViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetPhotoUploadUrlUseCase> getPhotoUploadUrlUseCaseProvider;

  private final Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider;

  public PhotoUploadEditProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetPhotoUploadUrlUseCase> getPhotoUploadUrlUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getPhotoUploadUrlUseCaseProvider = getPhotoUploadUrlUseCaseProvider;
    this.deletePhotoUseCaseProvider = deletePhotoUseCaseProvider;
  }

  @Override
  public PhotoUploadEditProfileViewModel get() {
    // No instance is cached, so every call builds a new view model from freshly resolved
    // dependencies.
    return newInstance(contextProvider.get(), getPhotoUploadUrlUseCaseProvider.get(), deletePhotoUseCaseProvider.get());
  }

  public static PhotoUploadEditProfileViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<GetPhotoUploadUrlUseCase> getPhotoUploadUrlUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider) {
    return new PhotoUploadEditProfileViewModel_Factory(contextProvider, getPhotoUploadUrlUseCaseProvider, deletePhotoUseCaseProvider);
  }

  public static PhotoUploadEditProfileViewModel newInstance(Context context,
      GetPhotoUploadUrlUseCase gpuuuc, DeletePhotoUseCase dpuc) {
    // Arguments go to the constructor unchanged, in the same order, with no null checks.
    return new PhotoUploadEditProfileViewModel(context, gpuuuc, dpuc);
  }
}
