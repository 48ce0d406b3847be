/*
 * Builds ProfileStatusViewModel instances by holding one Provider for each constructor argument
 * and resolving them only when get() is called. create() wraps the three providers in a factory.
 * get() pulls a value from each provider in argument order and passes them to newInstance(), which
 * is the only place the constructor is invoked.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.ResendVerificationEmailUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.UserProfileStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileStatusViewModel_Factory implements Factory<ProfileStatusViewModel> {
  // Kept as a Provider rather than a use case, so nothing is resolved when the factory is built,
  // only on each get().
  private final Provider<UserProfileStatusUseCase> userProfileStatusUseCaseProvider;

  private final Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;

  private final Provider<Context> mContextProvider;

  public ProfileStatusViewModel_Factory(
      Provider<UserProfileStatusUseCase> userProfileStatusUseCaseProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<Context> mContextProvider) {
    this.userProfileStatusUseCaseProvider = userProfileStatusUseCaseProvider;
    this.resendVerificationEmailUseCaseProvider = resendVerificationEmailUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public ProfileStatusViewModel get() {
    // Each call constructs a new view model. Whether the use cases and the Context are shared
    // between calls depends on how their providers are scoped, not on this factory.
    return newInstance(userProfileStatusUseCaseProvider.get(), resendVerificationEmailUseCaseProvider.get(), mContextProvider.get());
  }

  public static ProfileStatusViewModel_Factory create(
      Provider<UserProfileStatusUseCase> userProfileStatusUseCaseProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider,
      Provider<Context> mContextProvider) {
    return new ProfileStatusViewModel_Factory(userProfileStatusUseCaseProvider, resendVerificationEmailUseCaseProvider, mContextProvider);
  }

  public static ProfileStatusViewModel newInstance(UserProfileStatusUseCase userProfileStatusUseCase,
      ResendVerificationEmailUseCase resendVerificationEmailUseCase, Context mContext) {
    // Argument order must match the ProfileStatusViewModel constructor. Callers that already hold
    // the three dependencies can use this without any providers.
    return new ProfileStatusViewModel(userProfileStatusUseCase, resendVerificationEmailUseCase, mContext);
  }
}
