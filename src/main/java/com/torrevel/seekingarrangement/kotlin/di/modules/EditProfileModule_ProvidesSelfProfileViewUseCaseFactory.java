/*
 * Builds SelfProfileViewUseCase for Dagger from two inputs, an OnboardingRepository and an Android
 * Context, each taken from its own provider. get resolves both and passes them to
 * EditProfileModule.INSTANCE via the static method, which accepts already resolved values.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.usecase.SelfProfileViewUseCase;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.domain.repository.OnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvidesSelfProfileViewUseCaseFactory implements Factory<SelfProfileViewUseCase> {
  private final Provider<OnboardingRepository> editProfileRepositoryProvider;

  /**
   * Second dependency; its value is fetched fresh each time get runs, alongside the repository.
   */
  private final Provider<Context> mContextProvider;

  public EditProfileModule_ProvidesSelfProfileViewUseCaseFactory(
      Provider<OnboardingRepository> editProfileRepositoryProvider,
      Provider<Context> mContextProvider) {
    this.editProfileRepositoryProvider = editProfileRepositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public SelfProfileViewUseCase get() {
    // The repository provider is read before the context provider, matching the argument order of
    // the module method.
    return providesSelfProfileViewUseCase(editProfileRepositoryProvider.get(), mContextProvider.get());
  }

  public static EditProfileModule_ProvidesSelfProfileViewUseCaseFactory create(
      Provider<OnboardingRepository> editProfileRepositoryProvider,
      Provider<Context> mContextProvider) {
    return new EditProfileModule_ProvidesSelfProfileViewUseCaseFactory(editProfileRepositoryProvider, mContextProvider);
  }

  public static SelfProfileViewUseCase providesSelfProfileViewUseCase(
      OnboardingRepository editProfileRepository, Context mContext) {
    // checkNotNullFromProvides throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(EditProfileModule.INSTANCE.providesSelfProfileViewUseCase(editProfileRepository, mContext));
  }
}
