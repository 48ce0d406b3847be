/*
 * Dagger Factory for SettingSecurityQuestionsUseCase, built from a SettingsRepository provider and
 * a Context provider. Each get() resolves the repository first and the Context second, then passes
 * both to newInstance, which calls the use case constructor in that same order.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingSecurityQuestionsUseCase_Factory implements Factory<SettingSecurityQuestionsUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Context> contextProvider;

  public SettingSecurityQuestionsUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingSecurityQuestionsUseCase get() {
    // If the repository provider throws, the Context provider is never asked and no use case is
    // created.
    return newInstance(settingsRepositoryProvider.get(), contextProvider.get());
  }

  public static SettingSecurityQuestionsUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    return new SettingSecurityQuestionsUseCase_Factory(settingsRepositoryProvider, contextProvider);
  }

  /**
   * The parameter order, repository then Context, mirrors the use case constructor; callers that
   * already hold both values can use this directly without providers.
   */
  public static SettingSecurityQuestionsUseCase newInstance(SettingsRepository settingsRepository,
      Context context) {
    return new SettingSecurityQuestionsUseCase(settingsRepository, context);
  }
}
