/*
 * Supplies VerifySelfiePayloadUseCase instances to Dagger by resolving a
 * SelfieVerificationRepository from the stored Provider on each get() and passing it to the use
 * case constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifySelfiePayloadUseCase_Factory implements Factory<VerifySelfiePayloadUseCase> {
  private final Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider;

  public VerifySelfiePayloadUseCase_Factory(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    this.selfieVerificationRepositoryProvider = selfieVerificationRepositoryProvider;
  }

  @Override
  public VerifySelfiePayloadUseCase get() {
    // A fresh use case is built on each call; the factory keeps no reference to earlier results.
    return newInstance(selfieVerificationRepositoryProvider.get());
  }

  public static VerifySelfiePayloadUseCase_Factory create(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    return new VerifySelfiePayloadUseCase_Factory(selfieVerificationRepositoryProvider);
  }

  /**
   * Static constructor shortcut used by get() and by any caller that already holds a repository.
   */
  public static VerifySelfiePayloadUseCase newInstance(
      SelfieVerificationRepository selfieVerificationRepository) {
    return new VerifySelfiePayloadUseCase(selfieVerificationRepository);
  }
}
