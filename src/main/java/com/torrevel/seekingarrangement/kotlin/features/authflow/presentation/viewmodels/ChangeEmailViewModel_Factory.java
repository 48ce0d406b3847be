/*
 * Builds ChangeEmailViewModel objects from three use-case providers. create() only stores the
 * providers, and get() resolves each one on every call and hands the results to newInstance, which
 * calls the constructor. newInstance can also be called directly when the three use cases are
 * already at hand.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ChangeEmailUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailViewModel_Factory implements Factory<ChangeEmailViewModel> {
  /**
   * The factory keeps providers rather than their values, so what each get() receives depends on
   * how each provider is scoped.
   */
  private final Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider;

  private final Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider;

  private final Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;

  public ChangeEmailViewModel_Factory(
      Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider,
      Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider) {
    this.createEmailOtpUseCaseProvider = createEmailOtpUseCaseProvider;
    this.verifyEmailOtpUseCaseProvider = verifyEmailOtpUseCaseProvider;
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
  }

  @Override
  public ChangeEmailViewModel get() {
    // Resolves all three providers again on every call and returns a new ChangeEmailViewModel. The
    // arguments go in constructor order: create-OTP, verify-OTP, then change-email.
    return newInstance(createEmailOtpUseCaseProvider.get(), verifyEmailOtpUseCaseProvider.get(), changeEmailUseCaseProvider.get());
  }

  public static ChangeEmailViewModel_Factory create(
      Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider,
      Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider) {
    // Returns a new factory on each call; no provider is touched until get() runs.
    return new ChangeEmailViewModel_Factory(createEmailOtpUseCaseProvider, verifyEmailOtpUseCaseProvider, changeEmailUseCaseProvider);
  }

  public static ChangeEmailViewModel newInstance(CreateEmailOtpUseCase createEmailOtpUseCase,
      VerifyEmailOtpUseCase verifyEmailOtpUseCase, ChangeEmailUseCase changeEmailUseCase) {
    return new ChangeEmailViewModel(createEmailOtpUseCase, verifyEmailOtpUseCase, changeEmailUseCase);
  }
}
