/*
 * Gives Dagger a SaveLocationUseCase made by EditProfileModule.INSTANCE from the
 * OnboardingRepository that the stored provider yields. get resolves the repository and delegates
 * to the static method, which callers may also use on its own.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveLocationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvidesSaveLocationUseCaseFactory implements Factory<SaveLocationUseCase> {
  /**
   * Named for edit profile but typed as an OnboardingRepository provider; it is read lazily, only
   * when get runs.
   */
  private final Provider<OnboardingRepository> editProfileRepositoryProvider;

  public EditProfileModule_ProvidesSaveLocationUseCaseFactory(
      Provider<OnboardingRepository> editProfileRepositoryProvider) {
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
  }

  @Override
  public SaveLocationUseCase get() {
    return providesSaveLocationUseCase(editProfileRepositoryProvider.get());
  }

  public static EditProfileModule_ProvidesSaveLocationUseCaseFactory create(
      Provider<OnboardingRepository> editProfileRepositoryProvider) {
    return new EditProfileModule_ProvidesSaveLocationUseCaseFactory(editProfileRepositoryProvider);
  }

  public static SaveLocationUseCase providesSaveLocationUseCase(
      OnboardingRepository editProfileRepository) {
    // A null result from the module fails the checkNotNullFromProvides check with an exception.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.INSTANCE.providesSaveLocationUseCase(editProfileRepository));
  }
}
