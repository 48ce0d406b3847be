/*
 * Builds TwoFactorAuthenticationUseCase objects around a SettingsRepository. The factory holds
 * only a provider, so no repository is requested until get runs. The static create and newInstance
 * methods let callers build the factory or the use case without the other.
 */
package com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorAuthenticationUseCase_Factory implements Factory<TwoFactorAuthenticationUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TwoFactorAuthenticationUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TwoFactorAuthenticationUseCase get() {
    // The provider is read on every call, and a new use case wraps whatever repository it returns.
    // A failing provider makes this call fail before any use case exists.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static TwoFactorAuthenticationUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TwoFactorAuthenticationUseCase_Factory(settingsRepositoryProvider);
  }

  public static TwoFactorAuthenticationUseCase newInstance(SettingsRepository settingsRepository) {
    return new TwoFactorAuthenticationUseCase(settingsRepository);
  }
}
