/*
 * Provides a ProfileRepository backed by an SaService, delegating construction to SeekingModule's
 * provideProfileRepository each time get() runs. The factory itself only stores the service
 * provider.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeekingModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<SaService> saServiceProvider;

  public SeekingModule_ProvideProfileRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Because the provider is queried per call, which service instance is used depends on how that
    // provider is scoped.
    return provideProfileRepository(saServiceProvider.get());
  }

  public static SeekingModule_ProvideProfileRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new SeekingModule_ProvideProfileRepositoryFactory(saServiceProvider);
  }

  public static ProfileRepository provideProfileRepository(SaService saService) {
    // checkNotNullFromProvides throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(SeekingModule.INSTANCE.provideProfileRepository(saService));
  }
}
