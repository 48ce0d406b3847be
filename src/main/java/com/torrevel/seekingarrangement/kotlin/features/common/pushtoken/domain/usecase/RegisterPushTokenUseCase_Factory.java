/*
 * Builds a RegisterPushTokenUseCase for Dagger. Each get() asks the provider for a
 * PushTokenRepository and hands it to the constructor. The declared type is the repository
 * interface, so the concrete class comes from whatever binding the graph supplies for it.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.domain.repository.PushTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPushTokenUseCase_Factory implements Factory<RegisterPushTokenUseCase> {
  /**
   * The repository is looked up through this provider on every get(). Whether calls share one
   * repository rests on that provider's scoping, not on this class.
   */
  private final Provider<PushTokenRepository> pushTokenRepositoryProvider;

  public RegisterPushTokenUseCase_Factory(
      Provider<PushTokenRepository> pushTokenRepositoryProvider) {
    this.pushTokenRepositoryProvider = pushTokenRepositoryProvider;
  }

  @Override
  public RegisterPushTokenUseCase get() {
    return newInstance(pushTokenRepositoryProvider.get());
  }

  public static RegisterPushTokenUseCase_Factory create(
      Provider<PushTokenRepository> pushTokenRepositoryProvider) {
    return new RegisterPushTokenUseCase_Factory(pushTokenRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * provider.
   */
  public static RegisterPushTokenUseCase newInstance(PushTokenRepository pushTokenRepository) {
    return new RegisterPushTokenUseCase(pushTokenRepository);
  }
}
