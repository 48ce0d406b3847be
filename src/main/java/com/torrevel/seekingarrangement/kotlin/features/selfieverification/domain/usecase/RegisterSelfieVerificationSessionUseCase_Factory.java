/*
 * Supplies RegisterSelfieVerificationSessionUseCase instances to Dagger. The constructor stores a
 * Provider of SelfieVerificationRepository, and get() resolves it and forwards the result to
 * newInstance, which calls the use case constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSelfieVerificationSessionUseCase_Factory implements Factory<RegisterSelfieVerificationSessionUseCase> {
  private final Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider;

  public RegisterSelfieVerificationSessionUseCase_Factory(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    this.selfieVerificationRepositoryProvider = selfieVerificationRepositoryProvider;
  }

  @Override
  public RegisterSelfieVerificationSessionUseCase get() {
    // The repository is resolved on each call, so two get() calls produce two separate use case
    // objects.
    return newInstance(selfieVerificationRepositoryProvider.get());
  }

  public static RegisterSelfieVerificationSessionUseCase_Factory create(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    return new RegisterSelfieVerificationSessionUseCase_Factory(selfieVerificationRepositoryProvider);
  }

  /**
   * Usable without a factory when the repository is already at hand.
   */
  public static RegisterSelfieVerificationSessionUseCase newInstance(
      SelfieVerificationRepository selfieVerificationRepository) {
    return new RegisterSelfieVerificationSessionUseCase(selfieVerificationRepository);
  }
}
