/*
 * Supplies a GoogleAuthUseCase, a security-feature type, which SettingsModule's
 * providesGoogleAuthUseCase builds from the settings feature's SettingsRepository. get() fetches
 * the repository from its provider and passes it straight through.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.GoogleAuthUseCase;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesGoogleAuthUseCaseFactory implements Factory<GoogleAuthUseCase> {
  /**
   * The other SettingsModule use-case factories take the same SettingsRepository provider type, so
   * one repository binding can feed each of them.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsModule_ProvidesGoogleAuthUseCaseFactory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GoogleAuthUseCase get() {
    return providesGoogleAuthUseCase(settingsRepositoryProvider.get());
  }

  public static SettingsModule_ProvidesGoogleAuthUseCaseFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsModule_ProvidesGoogleAuthUseCaseFactory(settingsRepositoryProvider);
  }

  public static GoogleAuthUseCase providesGoogleAuthUseCase(
      SettingsRepository settingsRepository) {
    // A null result from the module fails here.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.providesGoogleAuthUseCase(settingsRepository));
  }
}
