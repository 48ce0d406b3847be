/*
 * Builds EmailPromptViewModel objects from five use-case providers. create() only stores the
 * providers, and get() resolves all five on every call and passes them to newInstance, which calls
 * the constructor. newInstance lets callers build the view model directly from use cases they
 * already have, without going through any provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ActivateEmailUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ChangeEmailUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CheckNewEmailIAvailableUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.CreateEmailOtpUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyEmailOtpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailPromptViewModel_Factory implements Factory<EmailPromptViewModel> {
  /**
   * Each field keeps a provider, not a value, so dependencies are resolved late, once per get()
   * call. Whether repeated calls share a use-case object depends on that provider's scope, not on
   * this factory.
   */
  private final Provider<CheckNewEmailIAvailableUseCase> checkNewEmailIAvailableUseCaseProvider;

  private final Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider;

  private final Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider;

  private final Provider<ActivateEmailUseCase> activateEmailUseCaseProvider;

  private final Provider<ChangeEmailUseCase> changeEmailUseCaseProvider;

  public EmailPromptViewModel_Factory(
      Provider<CheckNewEmailIAvailableUseCase> checkNewEmailIAvailableUseCaseProvider,
      Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider,
      Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider,
      Provider<ActivateEmailUseCase> activateEmailUseCaseProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider) {
    this.checkNewEmailIAvailableUseCaseProvider = checkNewEmailIAvailableUseCaseProvider;
    this.createEmailOtpUseCaseProvider = createEmailOtpUseCaseProvider;
    this.verifyEmailOtpUseCaseProvider = verifyEmailOtpUseCaseProvider;
    this.activateEmailUseCaseProvider = activateEmailUseCaseProvider;
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
  }

  @Override
  public EmailPromptViewModel get() {
    // Resolves the providers in the constructor's parameter order: check-availability, create-OTP,
    // verify-OTP, activate, then change-email. Each call returns a new EmailPromptViewModel, even
    // when the providers hand back the same use-case objects.
    return newInstance(checkNewEmailIAvailableUseCaseProvider.get(), createEmailOtpUseCaseProvider.get(), verifyEmailOtpUseCaseProvider.get(), activateEmailUseCaseProvider.get(), changeEmailUseCaseProvider.get());
  }

  public static EmailPromptViewModel_Factory create(
      Provider<CheckNewEmailIAvailableUseCase> checkNewEmailIAvailableUseCaseProvider,
      Provider<CreateEmailOtpUseCase> createEmailOtpUseCaseProvider,
      Provider<VerifyEmailOtpUseCase> verifyEmailOtpUseCaseProvider,
      Provider<ActivateEmailUseCase> activateEmailUseCaseProvider,
      Provider<ChangeEmailUseCase> changeEmailUseCaseProvider) {
    // Returns a new factory on each call; nothing is resolved until get() is called.
    return new EmailPromptViewModel_Factory(checkNewEmailIAvailableUseCaseProvider, createEmailOtpUseCaseProvider, verifyEmailOtpUseCaseProvider, activateEmailUseCaseProvider, changeEmailUseCaseProvider);
  }

  public static EmailPromptViewModel newInstance(
      CheckNewEmailIAvailableUseCase checkNewEmailIAvailableUseCase,
      CreateEmailOtpUseCase createEmailOtpUseCase, VerifyEmailOtpUseCase verifyEmailOtpUseCase,
      ActivateEmailUseCase activateEmailUseCase, ChangeEmailUseCase changeEmailUseCase) {
    // A plain constructor call that adds no argument checks of its own, so all five values reach
    // EmailPromptViewModel unchanged.
    return new EmailPromptViewModel(checkNewEmailIAvailableUseCase, createEmailOtpUseCase, verifyEmailOtpUseCase, activateEmailUseCase, changeEmailUseCase);
  }
}
