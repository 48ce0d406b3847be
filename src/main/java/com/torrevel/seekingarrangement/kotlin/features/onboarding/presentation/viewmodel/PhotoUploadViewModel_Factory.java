/*
 * Produces PhotoUploadViewModel objects for Dagger from an Android Context, a
 * GetPhotoUploadUrlUseCase and a DeletePhotoUseCase. Three Providers are captured at construction.
 * get() resolves them in that order and forwards them through newInstance to the view model
 * constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.DeletePhotoUseCase;
import com.torrevel.seekingarrangement.kotlin.features.common.uploadimage.domain.GetPhotoUploadUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoUploadViewModel_Factory implements Factory<PhotoUploadViewModel> {
  /**
   * The Context arrives through a Provider like the use cases do, so which Context the view model
   * receives is decided by whatever binding supplies it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetPhotoUploadUrlUseCase> getPhotoUploadUrlUseCaseProvider;

  private final Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider;

  public PhotoUploadViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetPhotoUploadUrlUseCase> getPhotoUploadUrlUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getPhotoUploadUrlUseCaseProvider = getPhotoUploadUrlUseCaseProvider;
    this.deletePhotoUseCaseProvider = deletePhotoUseCaseProvider;
  }

  @Override
  public PhotoUploadViewModel get() {
    // A new PhotoUploadViewModel is built on each call, and all three dependencies are fetched
    // from their Providers again each time.
    return newInstance(contextProvider.get(), getPhotoUploadUrlUseCaseProvider.get(), deletePhotoUseCaseProvider.get());
  }

  public static PhotoUploadViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetPhotoUploadUrlUseCase> getPhotoUploadUrlUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider) {
    return new PhotoUploadViewModel_Factory(contextProvider, getPhotoUploadUrlUseCaseProvider, deletePhotoUseCaseProvider);
  }

  /**
   * Argument order matches the view model constructor: context first, then the upload-URL use
   * case, then the delete use case.
   */
  public static PhotoUploadViewModel newInstance(Context context,
      GetPhotoUploadUrlUseCase getPhotoUploadUrlUseCase, DeletePhotoUseCase deletePhotoUseCase) {
    return new PhotoUploadViewModel(context, getPhotoUploadUrlUseCase, deletePhotoUseCase);
  }
}
