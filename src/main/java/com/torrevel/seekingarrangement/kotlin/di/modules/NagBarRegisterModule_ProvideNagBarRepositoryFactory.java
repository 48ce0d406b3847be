/*
 * Produces the NagBarRepository for Dagger from an SaService: get() resolves the service, and
 * NagBarRegisterModule.INSTANCE builds the repository, which is null-checked before being
 * returned.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.common.nagbar.domain.repository.NagBarRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NagBarRegisterModule_ProvideNagBarRepositoryFactory implements Factory<NagBarRepository> {
  private final Provider<SaService> saServiceProvider;

  public NagBarRegisterModule_ProvideNagBarRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public NagBarRepository get() {
    // Each call re-resolves the service and rebuilds through the module; no instance is kept here.
    return provideNagBarRepository(saServiceProvider.get());
  }

  public static NagBarRegisterModule_ProvideNagBarRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new NagBarRegisterModule_ProvideNagBarRepositoryFactory(saServiceProvider);
  }

  /**
   * Static form for callers that already hold an SaService, sharing the same null check as get().
   */
  public static NagBarRepository provideNagBarRepository(SaService saService) {
    return Preconditions.checkNotNullFromProvides(NagBarRegisterModule.INSTANCE.provideNagBarRepository(saService));
  }
}
