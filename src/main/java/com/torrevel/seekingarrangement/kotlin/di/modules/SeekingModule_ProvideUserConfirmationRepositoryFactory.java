/*
 * Supplies a UserConfirmationsRepository that SeekingModule's provideUserConfirmationRepository
 * builds from an SaService. The constructor and create() only store the provider; the service is
 * obtained and the module called when get() runs.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.UserConfirmationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeekingModule_ProvideUserConfirmationRepositoryFactory implements Factory<UserConfirmationsRepository> {
  private final Provider<SaService> saServiceProvider;

  public SeekingModule_ProvideUserConfirmationRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public UserConfirmationsRepository get() {
    // Each call goes back to the provider and the module, so no repository reference is kept
    // between calls.
    return provideUserConfirmationRepository(saServiceProvider.get());
  }

  public static SeekingModule_ProvideUserConfirmationRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new SeekingModule_ProvideUserConfirmationRepositoryFactory(saServiceProvider);
  }

  public static UserConfirmationsRepository provideUserConfirmationRepository(SaService saService) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SeekingModule.INSTANCE.provideUserConfirmationRepository(saService));
  }
}
