/*
 * Builds ProfileMenuViewModel objects for Dagger from three use case providers. get() resolves the
 * logout, access-log and user-sig use cases in that order and passes them to the view model
 * constructor through newInstance. create wraps the providers without resolving them, and
 * newInstance lets callers holding ready instances build the view model directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.CaptureAccessLogsUseCase;
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.FetchUserSigUseCase;
import com.torrevel.seekingarrangement.kotlin.features.menu.domain.usecase.LogoutUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMenuViewModel_Factory implements Factory<ProfileMenuViewModel> {
  /**
   * The three providers are kept unresolved so that each use case is fetched only when a view
   * model is built.
   */
  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<CaptureAccessLogsUseCase> captureAccessLogsUseCaseProvider;

  private final Provider<FetchUserSigUseCase> fetchUserSigUseCaseProvider;

  public ProfileMenuViewModel_Factory(Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<CaptureAccessLogsUseCase> captureAccessLogsUseCaseProvider,
      Provider<FetchUserSigUseCase> fetchUserSigUseCaseProvider) {
    // Only stores references; no use case is created until get() runs.
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.captureAccessLogsUseCaseProvider = captureAccessLogsUseCaseProvider;
    this.fetchUserSigUseCaseProvider = fetchUserSigUseCaseProvider;
  }

  @Override
  public ProfileMenuViewModel get() {
    // Argument order must match the constructor: logout first, then access logs, then user sig.
    // Swapping the providers would not compile only where the types differ, and here all three do
    // differ.
    return newInstance(logoutUserUseCaseProvider.get(), captureAccessLogsUseCaseProvider.get(), fetchUserSigUseCaseProvider.get());
  }

  public static ProfileMenuViewModel_Factory create(
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<CaptureAccessLogsUseCase> captureAccessLogsUseCaseProvider,
      Provider<FetchUserSigUseCase> fetchUserSigUseCaseProvider) {
    return new ProfileMenuViewModel_Factory(logoutUserUseCaseProvider, captureAccessLogsUseCaseProvider, fetchUserSigUseCaseProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold the three use cases.
   */
  public static ProfileMenuViewModel newInstance(LogoutUserUseCase logoutUserUseCase,
      CaptureAccessLogsUseCase captureAccessLogsUseCase,
      FetchUserSigUseCase fetchUserSigUseCase) {
    return new ProfileMenuViewModel(logoutUserUseCase, captureAccessLogsUseCase, fetchUserSigUseCase);
  }
}
