/*
 * Produces VerifyGoogleAuthUseCase instances. It reads one SettingsRepository from its provider
 * per request and passes it to the use case constructor through newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyGoogleAuthUseCase_Factory implements Factory<VerifyGoogleAuthUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public VerifyGoogleAuthUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyGoogleAuthUseCase get() {
    // No caching happens here, so two calls give two distinct use cases. They share a repository
    // only if the provider itself returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static VerifyGoogleAuthUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new VerifyGoogleAuthUseCase_Factory(repositoryProvider);
  }

  public static VerifyGoogleAuthUseCase newInstance(SettingsRepository repository) {
    return new VerifyGoogleAuthUseCase(repository);
  }
}
