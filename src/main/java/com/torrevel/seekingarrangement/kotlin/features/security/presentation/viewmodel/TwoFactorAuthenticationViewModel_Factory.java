/*
 * Assembles a TwoFactorAuthenticationViewModel from ten collaborators: nine use cases covering
 * two-factor settings, Google authenticator setup and checks, recovery codes, verification code
 * send/verify/reset and mobile number checks, plus a Context. The factory stores one provider per
 * collaborator and reads none of them until get is called. get then asks every provider once and
 * hands the results, in a fixed order, to newInstance, which calls the view model constructor.
 * create and the public constructor are interchangeable ways to build the factory. newInstance
 * lets a caller that already holds all ten objects skip the providers entirely.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.ResetVerificationCodeUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.SendVerificationCodeUseCase;
import com.torrevel.seekingarrangement.kotlin.features.authflow.domain.usecase.VerifyVerificationCodeUseCase;
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.GoogleAuthUseCase;
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.Switch2faSettingsUseCase;
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.TwoFactorAuthenticationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.VerifyGoogleAuthUseCase;
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.VerifyMobileNumberAuthUseCase;
import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.VerifyRecoveryCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorAuthenticationViewModel_Factory implements Factory<TwoFactorAuthenticationViewModel> {
  /**
   * Each field holds a provider for one view model constructor argument. Keeping providers instead
   * of objects means no use case is created until a view model is actually requested.
   */
  private final Provider<TwoFactorAuthenticationUseCase> twoFactorAuthenticationUseCaseProvider;

  private final Provider<Switch2faSettingsUseCase> switch2faSettingsUseCaseProvider;

  private final Provider<GoogleAuthUseCase> googleAuthUseCaseProvider;

  private final Provider<VerifyGoogleAuthUseCase> verifyGoogleAuthUseCaseProvider;

  private final Provider<VerifyRecoveryCodeUseCase> verifyRecoveryCodeUseCaseProvider;

  private final Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider;

  private final Provider<VerifyVerificationCodeUseCase> verifyVerificationCodeUseCaseProvider;

  private final Provider<ResetVerificationCodeUseCase> resetVerificationCodeUseCaseProvider;

  private final Provider<VerifyMobileNumberAuthUseCase> verifyMobileNumberAuthUseCaseProvider;

  /**
   * Supplies the Context passed as the view model's last argument. Which Context it is depends on
   * the binding behind this provider, not on this class.
   */
  private final Provider<Context> mContextProvider;

  /**
   * Only stores the providers and calls none of them. Building the factory therefore cannot fail
   * because a dependency is not yet available.
   */
  public TwoFactorAuthenticationViewModel_Factory(
      Provider<TwoFactorAuthenticationUseCase> twoFactorAuthenticationUseCaseProvider,
      Provider<Switch2faSettingsUseCase> switch2faSettingsUseCaseProvider,
      Provider<GoogleAuthUseCase> googleAuthUseCaseProvider,
      Provider<VerifyGoogleAuthUseCase> verifyGoogleAuthUseCaseProvider,
      Provider<VerifyRecoveryCodeUseCase> verifyRecoveryCodeUseCaseProvider,
      Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider,
      Provider<VerifyVerificationCodeUseCase> verifyVerificationCodeUseCaseProvider,
      Provider<ResetVerificationCodeUseCase> resetVerificationCodeUseCaseProvider,
      Provider<VerifyMobileNumberAuthUseCase> verifyMobileNumberAuthUseCaseProvider,
      Provider<Context> mContextProvider) {
    this.twoFactorAuthenticationUseCaseProvider = twoFactorAuthenticationUseCaseProvider;
    this.switch2faSettingsUseCaseProvider = switch2faSettingsUseCaseProvider;
    this.googleAuthUseCaseProvider = googleAuthUseCaseProvider;
    this.verifyGoogleAuthUseCaseProvider = verifyGoogleAuthUseCaseProvider;
    this.verifyRecoveryCodeUseCaseProvider = verifyRecoveryCodeUseCaseProvider;
    this.sendVerificationCodeUseCaseProvider = sendVerificationCodeUseCaseProvider;
    this.verifyVerificationCodeUseCaseProvider = verifyVerificationCodeUseCaseProvider;
    this.resetVerificationCodeUseCaseProvider = resetVerificationCodeUseCaseProvider;
    this.verifyMobileNumberAuthUseCaseProvider = verifyMobileNumberAuthUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public TwoFactorAuthenticationViewModel get() {
    // Providers are called left to right in constructor-parameter order. If one throws, the later
    // ones are never asked and no view model is built. Each call creates a new view model, even
    // when the providers hand back shared use cases.
    return newInstance(twoFactorAuthenticationUseCaseProvider.get(), switch2faSettingsUseCaseProvider.get(), googleAuthUseCaseProvider.get(), verifyGoogleAuthUseCaseProvider.get(), verifyRecoveryCodeUseCaseProvider.get(), sendVerificationCodeUseCaseProvider.get(), verifyVerificationCodeUseCaseProvider.get(), resetVerificationCodeUseCaseProvider.get(), verifyMobileNumberAuthUseCaseProvider.get(), mContextProvider.get());
  }

  /**
   * Same effect as the public constructor. It takes the same ten providers in the same order and
   * keeps them unchanged.
   */
  public static TwoFactorAuthenticationViewModel_Factory create(
      Provider<TwoFactorAuthenticationUseCase> twoFactorAuthenticationUseCaseProvider,
      Provider<Switch2faSettingsUseCase> switch2faSettingsUseCaseProvider,
      Provider<GoogleAuthUseCase> googleAuthUseCaseProvider,
      Provider<VerifyGoogleAuthUseCase> verifyGoogleAuthUseCaseProvider,
      Provider<VerifyRecoveryCodeUseCase> verifyRecoveryCodeUseCaseProvider,
      Provider<SendVerificationCodeUseCase> sendVerificationCodeUseCaseProvider,
      Provider<VerifyVerificationCodeUseCase> verifyVerificationCodeUseCaseProvider,
      Provider<ResetVerificationCodeUseCase> resetVerificationCodeUseCaseProvider,
      Provider<VerifyMobileNumberAuthUseCase> verifyMobileNumberAuthUseCaseProvider,
      Provider<Context> mContextProvider) {
    return new TwoFactorAuthenticationViewModel_Factory(twoFactorAuthenticationUseCaseProvider, switch2faSettingsUseCaseProvider, googleAuthUseCaseProvider, verifyGoogleAuthUseCaseProvider, verifyRecoveryCodeUseCaseProvider, sendVerificationCodeUseCaseProvider, verifyVerificationCodeUseCaseProvider, resetVerificationCodeUseCaseProvider, verifyMobileNumberAuthUseCaseProvider, mContextProvider);
  }

  /**
   * Builds the view model straight from ready objects without touching any provider. The argument
   * order mirrors the view model constructor exactly.
   */
  public static TwoFactorAuthenticationViewModel newInstance(
      TwoFactorAuthenticationUseCase twoFactorAuthenticationUseCase,
      Switch2faSettingsUseCase switch2faSettingsUseCase, GoogleAuthUseCase googleAuthUseCase,
      VerifyGoogleAuthUseCase verifyGoogleAuthUseCase,
      VerifyRecoveryCodeUseCase verifyRecoveryCodeUseCase,
      SendVerificationCodeUseCase sendVerificationCodeUseCase,
      VerifyVerificationCodeUseCase verifyVerificationCodeUseCase,
      ResetVerificationCodeUseCase resetVerificationCodeUseCase,
      VerifyMobileNumberAuthUseCase verifyMobileNumberAuthUseCase, Context mContext) {
    return new TwoFactorAuthenticationViewModel(twoFactorAuthenticationUseCase, switch2faSettingsUseCase, googleAuthUseCase, verifyGoogleAuthUseCase, verifyRecoveryCodeUseCase, sendVerificationCodeUseCase, verifyVerificationCodeUseCase, resetVerificationCodeUseCase, verifyMobileNumberAuthUseCase, mContext);
  }
}
