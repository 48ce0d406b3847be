/*
 * Builds UserConfirmationViewModel from six use cases and a Context: updating a UGC setting,
 * reading and updating authorized access, requesting and verifying a recovery code, and accepting
 * a disclaimer. Each dependency is held as a Provider, so nothing is resolved until get() runs.
 * get() requests all seven in constructor order and hands them to newInstance(), the only caller
 * of the constructor. create() is the static entry point that wraps the same seven providers into
 * a factory.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.AcceptDisclaimerUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.AuthorizedAccessUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.RecoveryCodeUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.UpdateAuthorizedAccessUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.UpdateUgcSettingUseCase;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.usecase.VerifiedRecoveryCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserConfirmationViewModel_Factory implements Factory<UserConfirmationViewModel> {
  // The seven provider fields are final and assigned once. The factory keeps no other state, so
  // repeated get() calls differ only in what the providers return.
  private final Provider<UpdateUgcSettingUseCase> updateUgcSettingUseCaseProvider;

  private final Provider<AuthorizedAccessUseCase> authorizedAccessUseCaseProvider;

  private final Provider<UpdateAuthorizedAccessUseCase> updateAuthorizedAccessUseCaseProvider;

  private final Provider<RecoveryCodeUseCase> recoveryCodeUseCaseProvider;

  private final Provider<VerifiedRecoveryCodeUseCase> verifiedRecoveryCodeUseCaseProvider;

  private final Provider<AcceptDisclaimerUseCase> acceptDisclaimerUseCaseProvider;

  private final Provider<Context> mContextProvider;

  public UserConfirmationViewModel_Factory(
      Provider<UpdateUgcSettingUseCase> updateUgcSettingUseCaseProvider,
      Provider<AuthorizedAccessUseCase> authorizedAccessUseCaseProvider,
      Provider<UpdateAuthorizedAccessUseCase> updateAuthorizedAccessUseCaseProvider,
      Provider<RecoveryCodeUseCase> recoveryCodeUseCaseProvider,
      Provider<VerifiedRecoveryCodeUseCase> verifiedRecoveryCodeUseCaseProvider,
      Provider<AcceptDisclaimerUseCase> acceptDisclaimerUseCaseProvider,
      Provider<Context> mContextProvider) {
    // Assignments only, with no provider called here, so building the factory cannot fail because
    // a dependency is unavailable.
    this.updateUgcSettingUseCaseProvider = updateUgcSettingUseCaseProvider;
    this.authorizedAccessUseCaseProvider = authorizedAccessUseCaseProvider;
    this.updateAuthorizedAccessUseCaseProvider = updateAuthorizedAccessUseCaseProvider;
    this.recoveryCodeUseCaseProvider = recoveryCodeUseCaseProvider;
    this.verifiedRecoveryCodeUseCaseProvider = verifiedRecoveryCodeUseCaseProvider;
    this.acceptDisclaimerUseCaseProvider = acceptDisclaimerUseCaseProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public UserConfirmationViewModel get() {
    // Each call yields a new view model. Java evaluates the arguments left to right, so the
    // providers are asked in field order, ending with Context. If one throws, the later providers
    // are never called and no view model is built.
    return newInstance(updateUgcSettingUseCaseProvider.get(), authorizedAccessUseCaseProvider.get(), updateAuthorizedAccessUseCaseProvider.get(), recoveryCodeUseCaseProvider.get(), verifiedRecoveryCodeUseCaseProvider.get(), acceptDisclaimerUseCaseProvider.get(), mContextProvider.get());
  }

  public static UserConfirmationViewModel_Factory create(
      Provider<UpdateUgcSettingUseCase> updateUgcSettingUseCaseProvider,
      Provider<AuthorizedAccessUseCase> authorizedAccessUseCaseProvider,
      Provider<UpdateAuthorizedAccessUseCase> updateAuthorizedAccessUseCaseProvider,
      Provider<RecoveryCodeUseCase> recoveryCodeUseCaseProvider,
      Provider<VerifiedRecoveryCodeUseCase> verifiedRecoveryCodeUseCaseProvider,
      Provider<AcceptDisclaimerUseCase> acceptDisclaimerUseCaseProvider,
      Provider<Context> mContextProvider) {
    // Every parameter has a distinct Provider type, so passing them out of order fails to compile
    // instead of wiring the wrong use case.
    return new UserConfirmationViewModel_Factory(updateUgcSettingUseCaseProvider, authorizedAccessUseCaseProvider, updateAuthorizedAccessUseCaseProvider, recoveryCodeUseCaseProvider, verifiedRecoveryCodeUseCaseProvider, acceptDisclaimerUseCaseProvider, mContextProvider);
  }

  public static UserConfirmationViewModel newInstance(
      UpdateUgcSettingUseCase updateUgcSettingUseCase,
      AuthorizedAccessUseCase authorizedAccessUseCase,
      UpdateAuthorizedAccessUseCase updateAuthorizedAccessUseCase,
      RecoveryCodeUseCase recoveryCodeUseCase, VerifiedRecoveryCodeUseCase verifiedRecoveryCodeUseCase,
      AcceptDisclaimerUseCase acceptDisclaimerUseCase, Context mContext) {
    // The constructor's argument order is encoded here. A change to that constructor needs
    // matching edits to newInstance(), get(), create() and the fields.
    return new UserConfirmationViewModel(updateUgcSettingUseCase, authorizedAccessUseCase, updateAuthorizedAccessUseCase, recoveryCodeUseCase, verifiedRecoveryCodeUseCase, acceptDisclaimerUseCase, mContext);
  }
}
