/*
 * Creates VerifyMobileNumberAuthUseCase objects. The factory stores a SettingsRepository provider
 * and defers calling it until get, which forwards the result to newInstance for direct
 * construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyMobileNumberAuthUseCase_Factory implements Factory<VerifyMobileNumberAuthUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public VerifyMobileNumberAuthUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyMobileNumberAuthUseCase get() {
    // Each request triggers one provider lookup and one constructor call. The returned use case is
    // therefore never reused between calls.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyMobileNumberAuthUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new VerifyMobileNumberAuthUseCase_Factory(repositoryProvider);
  }

  public static VerifyMobileNumberAuthUseCase newInstance(SettingsRepository repository) {
    return new VerifyMobileNumberAuthUseCase(repository);
  }
}
