/*
 * Supplies VerifyRecoveryCodeUseCase instances. Each get pulls a SettingsRepository from the
 * stored provider and builds the use case through newInstance, which also serves callers that
 * already hold a repository.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyRecoveryCodeUseCase_Factory implements Factory<VerifyRecoveryCodeUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public VerifyRecoveryCodeUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyRecoveryCodeUseCase get() {
    // A new use case is built on every call. Repository sharing, if any, is decided by the
    // provider's binding and not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyRecoveryCodeUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new VerifyRecoveryCodeUseCase_Factory(repositoryProvider);
  }

  public static VerifyRecoveryCodeUseCase newInstance(SettingsRepository repository) {
    return new VerifyRecoveryCodeUseCase(repository);
  }
}
