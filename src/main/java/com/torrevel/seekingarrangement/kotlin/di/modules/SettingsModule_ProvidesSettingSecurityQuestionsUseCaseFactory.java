/*
 * Provides a SettingSecurityQuestionsUseCase that needs both a SettingsRepository and an Android
 * Context. get() resolves the repository provider first and the context provider second, then
 * hands both to SettingsModule's providesSettingSecurityQuestionsUseCase. The static method of the
 * same name takes the two values directly for callers that already have them.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SettingSecurityQuestionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSettingSecurityQuestionsUseCaseFactory implements Factory<SettingSecurityQuestionsUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Context is injected alongside the repository, unlike the other SettingsModule factories, which
   * take only the repository.
   */
  private final Provider<Context> contextProvider;

  public SettingsModule_ProvidesSettingSecurityQuestionsUseCaseFactory(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingSecurityQuestionsUseCase get() {
    // Both providers are consulted on every call; nothing is stored between calls.
    return providesSettingSecurityQuestionsUseCase(settingsRepositoryProvider.get(), contextProvider.get());
  }

  public static SettingsModule_ProvidesSettingSecurityQuestionsUseCaseFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Context> contextProvider) {
    return new SettingsModule_ProvidesSettingSecurityQuestionsUseCaseFactory(settingsRepositoryProvider, contextProvider);
  }

  public static SettingSecurityQuestionsUseCase providesSettingSecurityQuestionsUseCase(
      SettingsRepository settingsRepository, Context context) {
    // Rejects a null use case from the module with an exception.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.providesSettingSecurityQuestionsUseCase(settingsRepository, context));
  }
}
