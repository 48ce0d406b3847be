/*
 * Supplies GetSelfieVerificationSessionUseCase instances to Dagger: get() reads one
 * SelfieVerificationRepository from the held Provider and hands it to the use case constructor
 * through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelfieVerificationSessionUseCase_Factory implements Factory<GetSelfieVerificationSessionUseCase> {
  private final Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider;

  public GetSelfieVerificationSessionUseCase_Factory(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    this.selfieVerificationRepositoryProvider = selfieVerificationRepositoryProvider;
  }

  @Override
  public GetSelfieVerificationSessionUseCase get() {
    // Nothing is cached: every call constructs a new use case from whatever the provider returns
    // at that moment.
    return newInstance(selfieVerificationRepositoryProvider.get());
  }

  public static GetSelfieVerificationSessionUseCase_Factory create(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    return new GetSelfieVerificationSessionUseCase_Factory(selfieVerificationRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly, without going through
   * the provider.
   */
  public static GetSelfieVerificationSessionUseCase newInstance(
      SelfieVerificationRepository selfieVerificationRepository) {
    return new GetSelfieVerificationSessionUseCase(selfieVerificationRepository);
  }
}
