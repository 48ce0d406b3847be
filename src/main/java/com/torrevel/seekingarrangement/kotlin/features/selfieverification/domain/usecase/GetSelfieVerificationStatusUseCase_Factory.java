/*
 * Supplies GetSelfieVerificationStatusUseCase instances to Dagger, resolving the
 * SelfieVerificationRepository dependency from a Provider each time get() is called and passing it
 * through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfieVerificationStatusUseCase_Factory implements Factory<GetSelfieVerificationStatusUseCase> {
  private final Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider;

  public GetSelfieVerificationStatusUseCase_Factory(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    this.selfieVerificationRepositoryProvider = selfieVerificationRepositoryProvider;
  }

  @Override
  public GetSelfieVerificationStatusUseCase get() {
    // Each call returns a distinct use case object; whether the repository instance is shared
    // depends on the provider.
    return newInstance(selfieVerificationRepositoryProvider.get());
  }

  /**
   * Static entry point; storing the provider defers every repository lookup until get() is called.
   */
  public static GetSelfieVerificationStatusUseCase_Factory create(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    return new GetSelfieVerificationStatusUseCase_Factory(selfieVerificationRepositoryProvider);
  }

  public static GetSelfieVerificationStatusUseCase newInstance(
      SelfieVerificationRepository selfieVerificationRepository) {
    return new GetSelfieVerificationStatusUseCase(selfieVerificationRepository);
  }
}
