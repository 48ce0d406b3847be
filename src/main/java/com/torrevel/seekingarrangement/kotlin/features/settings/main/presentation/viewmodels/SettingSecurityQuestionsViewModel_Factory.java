/*
 * Builds SettingSecurityQuestionsViewModel instances for Dagger from three use-case providers.
 * create() wraps the providers in a factory. Each get() then pulls a value from every provider and
 * hands all three to newInstance(), which calls the view model constructor in a fixed argument
 * order.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SaveSecurityAnswerUseCase;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SaveSecuritySettingUseCase;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase.SettingSecurityQuestionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingSecurityQuestionsViewModel_Factory implements Factory<SettingSecurityQuestionsViewModel> {
  /**
   * Supplies the use case passed first to the constructor; get() asks it again on every call.
   */
  private final Provider<SettingSecurityQuestionsUseCase> settingSecurityQuestionsUseCaseProvider;

  private final Provider<SaveSecuritySettingUseCase> saveSecuritySettingUseCaseProvider;

  private final Provider<SaveSecurityAnswerUseCase> saveSecurityAnswerUseCaseProvider;

  public SettingSecurityQuestionsViewModel_Factory(
      Provider<SettingSecurityQuestionsUseCase> settingSecurityQuestionsUseCaseProvider,
      Provider<SaveSecuritySettingUseCase> saveSecuritySettingUseCaseProvider,
      Provider<SaveSecurityAnswerUseCase> saveSecurityAnswerUseCaseProvider) {
    this.settingSecurityQuestionsUseCaseProvider = settingSecurityQuestionsUseCaseProvider;
    this.saveSecuritySettingUseCaseProvider = saveSecuritySettingUseCaseProvider;
    this.saveSecurityAnswerUseCaseProvider = saveSecurityAnswerUseCaseProvider;
  }

  @Override
  public SettingSecurityQuestionsViewModel get() {
    // Each call builds a new view model. Whether the use cases are fresh or shared depends on how
    // the providers are scoped, not on this factory.
    return newInstance(settingSecurityQuestionsUseCaseProvider.get(), saveSecuritySettingUseCaseProvider.get(), saveSecurityAnswerUseCaseProvider.get());
  }

  public static SettingSecurityQuestionsViewModel_Factory create(
      Provider<SettingSecurityQuestionsUseCase> settingSecurityQuestionsUseCaseProvider,
      Provider<SaveSecuritySettingUseCase> saveSecuritySettingUseCaseProvider,
      Provider<SaveSecurityAnswerUseCase> saveSecurityAnswerUseCaseProvider) {
    return new SettingSecurityQuestionsViewModel_Factory(settingSecurityQuestionsUseCaseProvider, saveSecuritySettingUseCaseProvider, saveSecurityAnswerUseCaseProvider);
  }

  /**
   * Builds the view model directly when the caller already holds the use cases, with no providers
   * involved. The argument order here must match the view model constructor.
   */
  public static SettingSecurityQuestionsViewModel newInstance(
      SettingSecurityQuestionsUseCase settingSecurityQuestionsUseCase,
      SaveSecuritySettingUseCase saveSecuritySettingUseCase,
      SaveSecurityAnswerUseCase saveSecurityAnswerUseCase) {
    return new SettingSecurityQuestionsViewModel(settingSecurityQuestionsUseCase, saveSecuritySettingUseCase, saveSecurityAnswerUseCase);
  }
}
