/*
 * Supplies VerifyAddMobileUseCase objects through Dagger's Factory interface. It resolves its
 * single SettingsRepository provider on each get() and passes the result to newInstance.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAddMobileUseCase_Factory implements Factory<VerifyAddMobileUseCase> {
  private final Provider<SettingsRepository> repositoryProvider;

  public VerifyAddMobileUseCase_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyAddMobileUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyAddMobileUseCase_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    // Returns a fresh factory on each call; the wrapped provider cannot change for the factory's
    // lifetime because the field is final.
    return new VerifyAddMobileUseCase_Factory(repositoryProvider);
  }

  public static VerifyAddMobileUseCase newInstance(SettingsRepository repository) {
    return new VerifyAddMobileUseCase(repository);
  }
}
