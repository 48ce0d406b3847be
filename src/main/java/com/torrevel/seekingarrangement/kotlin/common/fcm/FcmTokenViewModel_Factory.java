/*
 * Builds FcmTokenViewModel instances for Dagger. Each get() takes a RegisterPushTokenUseCase from
 * the stored provider and passes it to the view model's constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.common.fcm;

import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.usecase.RegisterPushTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmTokenViewModel_Factory implements Factory<FcmTokenViewModel> {
  private final Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider;

  public FcmTokenViewModel_Factory(
      Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider) {
    this.registerPushTokenUseCaseProvider = registerPushTokenUseCaseProvider;
  }

  @Override
  public FcmTokenViewModel get() {
    // The provider is asked again on every call, so each get() builds a new view model. Whether
    // the use case instance is shared depends on how its provider is scoped.
    return newInstance(registerPushTokenUseCaseProvider.get());
  }

  public static FcmTokenViewModel_Factory create(
      Provider<RegisterPushTokenUseCase> registerPushTokenUseCaseProvider) {
    return new FcmTokenViewModel_Factory(registerPushTokenUseCaseProvider);
  }

  /**
   * Builds a view model from a use case already in hand, with no provider involved.
   */
  public static FcmTokenViewModel newInstance(RegisterPushTokenUseCase registerPushTokenUseCase) {
    return new FcmTokenViewModel(registerPushTokenUseCase);
  }
}
