/*
 * Builds a GoogleAuthUseCase from a SettingsRepository. The repository is taken from the held
 * provider each time an instance is requested, and newInstance lets a caller pass a repository it
 * already has.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAuthUseCase_Factory implements Factory<GoogleAuthUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public GoogleAuthUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GoogleAuthUseCase get() {
    // Each call asks the provider again and constructs a new use case. Whether the repository
    // behind it is shared depends on how the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GoogleAuthUseCase_Factory create(Provider<SettingsRepository> repositoryProvider) {
    return new GoogleAuthUseCase_Factory(repositoryProvider);
  }

  public static GoogleAuthUseCase newInstance(SettingsRepository repository) {
    return new GoogleAuthUseCase(repository);
  }
}
