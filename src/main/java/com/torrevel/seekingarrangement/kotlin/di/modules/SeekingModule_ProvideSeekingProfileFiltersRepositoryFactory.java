/*
 * Produces a SeekingRepository: get() asks its provider for an SaService and hands it to
 * SeekingModule's provideSeekingProfileFiltersRepository, returning that method's result. Nothing
 * is cached, so each call repeats both steps.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeekingModule_ProvideSeekingProfileFiltersRepositoryFactory implements Factory<SeekingRepository> {
  private final Provider<SaService> saServiceProvider;

  public SeekingModule_ProvideSeekingProfileFiltersRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public SeekingRepository get() {
    // The provider is resolved only here, not in the constructor or create().
    return provideSeekingProfileFiltersRepository(saServiceProvider.get());
  }

  public static SeekingModule_ProvideSeekingProfileFiltersRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new SeekingModule_ProvideSeekingProfileFiltersRepositoryFactory(saServiceProvider);
  }

  public static SeekingRepository provideSeekingProfileFiltersRepository(SaService saService) {
    // A null from the module is rejected with an exception rather than returned.
    return Preconditions.checkNotNullFromProvides(SeekingModule.INSTANCE.provideSeekingProfileFiltersRepository(saService));
  }
}
