/*
 * Supplies a TwoFactorAuthenticationUseCase from a SettingsRepository, delegating to
 * SettingsModule's providesTwoFactorAuthenticationUseCase. create() and the constructor store the
 * repository provider, and get() resolves it and calls the module. The static
 * providesTwoFactorAuthenticationUseCase runs the same module call with a repository passed in
 * directly, bypassing the provider.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.security.domain.usecase.TwoFactorAuthenticationUseCase;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesTwoFactorAuthenticationUseCaseFactory implements Factory<TwoFactorAuthenticationUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SettingsModule_ProvidesTwoFactorAuthenticationUseCaseFactory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TwoFactorAuthenticationUseCase get() {
    // Each call yields whatever the module method builds for the repository the provider returns
    // now; no result is cached.
    return providesTwoFactorAuthenticationUseCase(settingsRepositoryProvider.get());
  }

  public static SettingsModule_ProvidesTwoFactorAuthenticationUseCaseFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SettingsModule_ProvidesTwoFactorAuthenticationUseCaseFactory(settingsRepositoryProvider);
  }

  public static TwoFactorAuthenticationUseCase providesTwoFactorAuthenticationUseCase(
      SettingsRepository settingsRepository) {
    // Throws if the module returns null instead of a use case.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.providesTwoFactorAuthenticationUseCase(settingsRepository));
  }
}
