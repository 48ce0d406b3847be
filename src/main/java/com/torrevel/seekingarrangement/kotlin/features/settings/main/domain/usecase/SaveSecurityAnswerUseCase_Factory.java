/*
 * Dagger Factory for SaveSecurityAnswerUseCase. It stores one SettingsRepository provider and, on
 * each get(), asks it for a repository and passes that to the use case constructor through
 * newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSecurityAnswerUseCase_Factory implements Factory<SaveSecurityAnswerUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SaveSecurityAnswerUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveSecurityAnswerUseCase get() {
    // The repository is requested on every call, not at construction, so this factory can exist
    // before any repository has been created.
    return newInstance(repositoryProvider.get());
  }

  public static SaveSecurityAnswerUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SaveSecurityAnswerUseCase_Factory(repositoryProvider);
  }

  public static SaveSecurityAnswerUseCase newInstance(SettingsRepository repository) {
    return new SaveSecurityAnswerUseCase(repository);
  }
}
