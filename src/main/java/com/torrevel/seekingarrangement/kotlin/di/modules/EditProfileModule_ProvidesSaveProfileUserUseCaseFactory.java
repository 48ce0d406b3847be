/*
 * Supplies SaveProfileUserUseCase to Dagger: get pulls an OnboardingRepository from the provider
 * held since construction and passes it to EditProfileModule.INSTANCE through the static method.
 * create and the public constructor build the same factory.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SaveProfileUserUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvidesSaveProfileUserUseCaseFactory implements Factory<SaveProfileUserUseCase> {
  private final Provider<OnboardingRepository> editProfileRepositoryProvider;

  public EditProfileModule_ProvidesSaveProfileUserUseCaseFactory(
      Provider<OnboardingRepository> editProfileRepositoryProvider) {
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
  }

  @Override
  public SaveProfileUserUseCase get() {
    // The provider is consulted on each call, so whatever scope that provider has decides whether
    // the repository is shared.
    return providesSaveProfileUserUseCase(editProfileRepositoryProvider.get());
  }

  public static EditProfileModule_ProvidesSaveProfileUserUseCaseFactory create(
      Provider<OnboardingRepository> editProfileRepositoryProvider) {
    return new EditProfileModule_ProvidesSaveProfileUserUseCaseFactory(editProfileRepositoryProvider);
  }

  public static SaveProfileUserUseCase providesSaveProfileUserUseCase(
      OnboardingRepository editProfileRepository) {
    // Null from the module is turned into an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.INSTANCE.providesSaveProfileUserUseCase(editProfileRepository));
  }
}
