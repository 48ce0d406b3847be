/*
 * Hands Dagger a MarkIPCFCompletedUseCase built by EditProfileModule.INSTANCE from an
 * OnboardingRepository taken from the stored provider. Code either builds the factory via create
 * and calls get, or calls the static method directly with a repository it already holds.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.MarkIPCFCompletedUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvidesIPCFCompletedUseCaseFactory implements Factory<MarkIPCFCompletedUseCase> {
  private final Provider<OnboardingRepository> editProfileRepositoryProvider;

  public EditProfileModule_ProvidesIPCFCompletedUseCaseFactory(
      Provider<OnboardingRepository> editProfileRepositoryProvider) {
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
  }

  @Override
  public MarkIPCFCompletedUseCase get() {
    // Nothing is cached here: every call reads the provider again and reruns the module method.
    return providesIPCFCompletedUseCase(editProfileRepositoryProvider.get());
  }

  public static EditProfileModule_ProvidesIPCFCompletedUseCaseFactory create(
      Provider<OnboardingRepository> editProfileRepositoryProvider) {
    return new EditProfileModule_ProvidesIPCFCompletedUseCaseFactory(editProfileRepositoryProvider);
  }

  public static MarkIPCFCompletedUseCase providesIPCFCompletedUseCase(
      OnboardingRepository editProfileRepository) {
    // If the module returns null, checkNotNullFromProvides throws rather than letting null reach
    // an injection site.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.INSTANCE.providesIPCFCompletedUseCase(editProfileRepository));
  }
}
