/*
 * Supplies GetLivenessStatusUseCase instances to Dagger by fetching a SelfieVerificationRepository
 * from the stored Provider and passing it to the use case constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.repository.SelfieVerificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLivenessStatusUseCase_Factory implements Factory<GetLivenessStatusUseCase> {
  private final Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider;

  public GetLivenessStatusUseCase_Factory(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    this.selfieVerificationRepositoryProvider = selfieVerificationRepositoryProvider;
  }

  @Override
  public GetLivenessStatusUseCase get() {
    // The provider is queried on every get(), so each call yields a new use case; whether the
    // repository itself is shared depends on that provider.
    return newInstance(selfieVerificationRepositoryProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get() runs.
   */
  public static GetLivenessStatusUseCase_Factory create(
      Provider<SelfieVerificationRepository> selfieVerificationRepositoryProvider) {
    return new GetLivenessStatusUseCase_Factory(selfieVerificationRepositoryProvider);
  }

  public static GetLivenessStatusUseCase newInstance(
      SelfieVerificationRepository selfieVerificationRepository) {
    return new GetLivenessStatusUseCase(selfieVerificationRepository);
  }
}
