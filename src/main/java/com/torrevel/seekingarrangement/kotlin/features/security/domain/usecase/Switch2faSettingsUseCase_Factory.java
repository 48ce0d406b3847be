/*
 * Supplies Switch2faSettingsUseCase instances. Each get asks the stored SettingsRepository
 * provider for a repository, then hands it to newInstance, which calls the use case constructor
 * directly.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Switch2faSettingsUseCase_Factory implements Factory<Switch2faSettingsUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public Switch2faSettingsUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Switch2faSettingsUseCase get() {
    // Each get returns a fresh use case. The factory keeps no instance of its own, so any sharing
    // comes only from the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static Switch2faSettingsUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new Switch2faSettingsUseCase_Factory(repositoryProvider);
  }

  public static Switch2faSettingsUseCase newInstance(SettingsRepository repository) {
    return new Switch2faSettingsUseCase(repository);
  }
}
