/*
 * Supplies a Switch2faSettingsUseCase by handing the SettingsRepository from its provider to
 * SettingsModule's providesSwitch2faSettingsUseCase. The class only stores that provider; the
 * repository is looked up and the module method invoked on each get().
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.Switch2faSettingsUseCase;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSwitch2faSettingsUseCaseFactory implements Factory<Switch2faSettingsUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsModule_ProvidesSwitch2faSettingsUseCaseFactory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Switch2faSettingsUseCase get() {
    // Deferring the provider lookup to this point means constructing the factory does not require
    // a repository to exist yet.
    return providesSwitch2faSettingsUseCase(settingsRepositoryProvider.get());
  }

  public static SettingsModule_ProvidesSwitch2faSettingsUseCaseFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsModule_ProvidesSwitch2faSettingsUseCaseFactory(settingsRepositoryProvider);
  }

  public static Switch2faSettingsUseCase providesSwitch2faSettingsUseCase(
      SettingsRepository settingsRepository) {
    // Null from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.providesSwitch2faSettingsUseCase(settingsRepository));
  }
}
