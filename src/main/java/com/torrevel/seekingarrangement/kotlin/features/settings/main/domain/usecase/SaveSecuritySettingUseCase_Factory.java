/*
 * Creates SaveSecuritySettingUseCase instances for Dagger. The constructor or create() captures a
 * SettingsRepository provider, and get() resolves it and forwards the result to newInstance, which
 * builds the use case.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSecuritySettingUseCase_Factory implements Factory<SaveSecuritySettingUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SaveSecuritySettingUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSecuritySettingUseCase get() {
    // Each call builds a new use case object; whether the repository inside it is shared between
    // calls is decided by the repository's binding.
    return newInstance(repositoryProvider.get());
  }

  public static SaveSecuritySettingUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SaveSecuritySettingUseCase_Factory(repositoryProvider);
  }

  public static SaveSecuritySettingUseCase newInstance(SettingsRepository repository) {
    return new SaveSecuritySettingUseCase(repository);
  }
}
