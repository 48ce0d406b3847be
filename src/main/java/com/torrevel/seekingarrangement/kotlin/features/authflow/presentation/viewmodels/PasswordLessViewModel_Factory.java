/*
 * Builds PasswordLessViewModel from providers of a Context, a login use case and the two email-OTP
 * use cases. create() only records the providers, and get() resolves all four on each call and
 * passes them to newInstance, which calls the constructor. newInstance can be used directly when
 * the four values already exist.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.LoginUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLessViewModel_Factory implements Factory<PasswordLessViewModel> {
  /**
   * The fields hold providers, not values, so each get() resolves them again, and reuse depends on
   * each provider's scope.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider;

  private final Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider;

  public PasswordLessViewModel_Factory(Provider<Context> contextProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider,
      Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.createEmailOtpUseCaseProvider = createEmailOtpUseCaseProvider;
    this.verifyEmailOtpUseCaseProvider = verifyEmailOtpUseCaseProvider;
  }

  @Override
  public PasswordLessViewModel get() {
    // The arguments follow constructor order: context, login, create-OTP, verify-OTP. Each call
    // returns a separate PasswordLessViewModel.
    return newInstance(contextProvider.get(), loginUseCaseProvider.get(), createEmailOtpUseCaseProvider.get(), verifyEmailOtpUseCaseProvider.get());
  }

  public static PasswordLessViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider,
      Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider) {
    // Returns a new factory on each call; no provider is resolved here.
    return new PasswordLessViewModel_Factory(contextProvider, loginUseCaseProvider, createEmailOtpUseCaseProvider, verifyEmailOtpUseCaseProvider);
  }

  public static PasswordLessViewModel newInstance(Context context, LoginUseCase loginUseCase,
      CreateEmailOtpUseCase createEmailOtpUseCase, VerifyEmailOtpUseCase verifyEmailOtpUseCase) {
    // A direct constructor call with no added checks.
    return new PasswordLessViewModel(context, loginUseCase, createEmailOtpUseCase, verifyEmailOtpUseCase);
  }
}
