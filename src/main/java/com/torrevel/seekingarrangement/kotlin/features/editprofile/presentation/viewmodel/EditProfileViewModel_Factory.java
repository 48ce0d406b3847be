/*
 * Builds EditProfileViewModel instances for Dagger from eight providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() pulls a value from every
 * provider and passes them to newInstance, which calls the view model constructor directly. The
 * static create is equivalent to the constructor, and newInstance can be called without providers
 * when the dependencies are already in hand. Whether repeated get() calls share a dependency
 * depends on that provider's scope, not on this class.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.EditProfileUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveProfileUserUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SelfProfileViewUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoDeleteUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoMakeAsPrimaryUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoMakePrivateUseCase;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.UploadedPhotoMakePublicUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * Providers are held instead of resolved values, so each dependency is looked up when get() runs
   * rather than when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  private final Provider<SelfProfileViewUseCase> selfProfileUseCaseProvider;

  private final Provider<SaveProfileUserUseCase> saveProfileUserUseCaseProvider;

  private final Provider<UploadedPhotoDeleteUseCase> uploadedPhotoDeleteUseCaseProvider;

  private final Provider<UploadedPhotoMakePrivateUseCase> uploadedPhotoMakePrivateProvider;

  private final Provider<UploadedPhotoMakePublicUseCase> uploadedPhotoMakePublicProvider;

  private final Provider<UploadedPhotoMakeAsPrimaryUseCase> uploadedPhotoMakeAsPrimaryUseCaseProvider;

  /**
   * No null checks are made, so a null provider only fails with a NullPointerException on the
   * first get().
   */
  public EditProfileViewModel_Factory(Provider<Context> contextProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<SelfProfileViewUseCase> selfProfileUseCaseProvider,
      Provider<SaveProfileUserUseCase> saveProfileUserUseCaseProvider,
      Provider<UploadedPhotoDeleteUseCase> uploadedPhotoDeleteUseCaseProvider,
      Provider<UploadedPhotoMakePrivateUseCase> uploadedPhotoMakePrivateProvider,
      Provider<UploadedPhotoMakePublicUseCase> uploadedPhotoMakePublicProvider,
      Provider<UploadedPhotoMakeAsPrimaryUseCase> uploadedPhotoMakeAsPrimaryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
    this.selfProfileUseCaseProvider = selfProfileUseCaseProvider;
    this.saveProfileUserUseCaseProvider = saveProfileUserUseCaseProvider;
    this.uploadedPhotoDeleteUseCaseProvider = uploadedPhotoDeleteUseCaseProvider;
    this.uploadedPhotoMakePrivateProvider = uploadedPhotoMakePrivateProvider;
    this.uploadedPhotoMakePublicProvider = uploadedPhotoMakePublicProvider;
    this.uploadedPhotoMakeAsPrimaryUseCaseProvider = uploadedPhotoMakeAsPrimaryUseCaseProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Each provider is resolved in the same order as newInstance's parameters. Nothing is cached
    // here, so two calls build two separate view models even when the providers return the same
    // objects.
    return newInstance(contextProvider.get(), editProfileUseCaseProvider.get(), selfProfileUseCaseProvider.get(), saveProfileUserUseCaseProvider.get(), uploadedPhotoDeleteUseCaseProvider.get(), uploadedPhotoMakePrivateProvider.get(), uploadedPhotoMakePublicProvider.get(), uploadedPhotoMakeAsPrimaryUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order.
   */
  public static EditProfileViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<SelfProfileViewUseCase> selfProfileUseCaseProvider,
      Provider<SaveProfileUserUseCase> saveProfileUserUseCaseProvider,
      Provider<UploadedPhotoDeleteUseCase> uploadedPhotoDeleteUseCaseProvider,
      Provider<UploadedPhotoMakePrivateUseCase> uploadedPhotoMakePrivateProvider,
      Provider<UploadedPhotoMakePublicUseCase> uploadedPhotoMakePublicProvider,
      Provider<UploadedPhotoMakeAsPrimaryUseCase> uploadedPhotoMakeAsPrimaryUseCaseProvider) {
    return new EditProfileViewModel_Factory(contextProvider, editProfileUseCaseProvider, selfProfileUseCaseProvider, saveProfileUserUseCaseProvider, uploadedPhotoDeleteUseCaseProvider, uploadedPhotoMakePrivateProvider, uploadedPhotoMakePublicProvider, uploadedPhotoMakeAsPrimaryUseCaseProvider);
  }

  /**
   * Forwards the arguments unchanged and in order to the EditProfileViewModel constructor, without
   * checking them for null.
   */
  public static EditProfileViewModel newInstance(Context context, EditProfileUseCase epuc,
      SelfProfileViewUseCase spvuc, SaveProfileUserUseCase spuuc,
      UploadedPhotoDeleteUseCase upduc,
      UploadedPhotoMakePrivateUseCase uploadedPhotoMakePrivateUseCase,
      UploadedPhotoMakePublicUseCase uploadedPhotoMakePublicUseCase,
      UploadedPhotoMakeAsPrimaryUseCase upmapuc) {
    return new EditProfileViewModel(context, epuc, spvuc, spuuc, upduc, uploadedPhotoMakePrivateUseCase, uploadedPhotoMakePublicUseCase, upmapuc);
  }
}
