/*
 * Supplies an EditProfileUseCase from an OnboardingRepository and an Android Context. Both
 * providers are stored at construction and resolved on each get(), repository first and Context
 * second, then passed in that order to EditProfileModule.INSTANCE. The static helper throws a
 * NullPointerException if the module returns null. The repository field is named
 * editProfileRepositoryProvider, but its type is OnboardingRepository, and that is what the module
 * method receives.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.EditProfileUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvidesEditProfileUseCaseFactory implements Factory<EditProfileUseCase> {
  private final Provider<OnboardingRepository> editProfileRepositoryProvider;

  private final Provider<Context> mContextProvider;

  public EditProfileModule_ProvidesEditProfileUseCaseFactory(
      Provider<OnboardingRepository> editProfileRepositoryProvider,
      Provider<Context> mContextProvider) {
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public EditProfileUseCase get() {
    // The two values are fetched left to right, so a failure while resolving the repository
    // prevents the Context lookup from running.
    return providesEditProfileUseCase(editProfileRepositoryProvider.get(), mContextProvider.get());
  }

  public static EditProfileModule_ProvidesEditProfileUseCaseFactory create(
      Provider<OnboardingRepository> editProfileRepositoryProvider,
      Provider<Context> mContextProvider) {
    return new EditProfileModule_ProvidesEditProfileUseCaseFactory(editProfileRepositoryProvider, mContextProvider);
  }

  public static EditProfileUseCase providesEditProfileUseCase(
      OnboardingRepository onboardingRepository, Context context) {
    return Preconditions.checkNotNullFromProvides(EditProfileModule.INSTANCE.providesEditProfileUseCase(onboardingRepository, context));
  }
}
