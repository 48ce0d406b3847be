/*
 * Supplies EditProfileUseCase objects to Dagger, each built from an OnboardingRepository and an
 * Android Context taken from two stored providers. Neither provider is queried until get runs, and
 * every get builds a new use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileUseCase_Factory implements Factory<EditProfileUseCase> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<Context> mContextProvider;

  public EditProfileUseCase_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public EditProfileUseCase get() {
    // The repository provider is asked first, then the context provider, matching the parameter
    // order of newInstance and the use case constructor.
    return newInstance(repositoryProvider.get(), mContextProvider.get());
  }

  public static EditProfileUseCase_Factory create(Provider<OnboardingRepository> repositoryProvider,
      Provider<Context> mContextProvider) {
    return new EditProfileUseCase_Factory(repositoryProvider, mContextProvider);
  }

  public static EditProfileUseCase newInstance(OnboardingRepository repository, Context mContext) {
    return new EditProfileUseCase(repository, mContext);
  }
}
