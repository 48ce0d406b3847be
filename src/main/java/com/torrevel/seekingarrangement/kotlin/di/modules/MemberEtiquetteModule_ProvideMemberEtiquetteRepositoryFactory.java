/*
 * Supplies MemberEtiquetteRepository, built by MemberEtiquetteModule.INSTANCE from an SaService
 * drawn from the stored provider. The matching etiquette use case factory takes a provider of this
 * repository type.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.etiquette.domain.repository.MemberEtiquetteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberEtiquetteModule_ProvideMemberEtiquetteRepositoryFactory implements Factory<MemberEtiquetteRepository> {
  /**
   * Read only inside get, so the service is not resolved at construction.
   */
  private final Provider<SaService> saServiceProvider;

  public MemberEtiquetteModule_ProvideMemberEtiquetteRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public MemberEtiquetteRepository get() {
    // Every call goes back to the provider and the module; the factory keeps no repository.
    return provideMemberEtiquetteRepository(saServiceProvider.get());
  }

  public static MemberEtiquetteModule_ProvideMemberEtiquetteRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new MemberEtiquetteModule_ProvideMemberEtiquetteRepositoryFactory(saServiceProvider);
  }

  public static MemberEtiquetteRepository provideMemberEtiquetteRepository(SaService saService) {
    // Null from the module method triggers an exception rather than being injected.
    return Preconditions.checkNotNullFromProvides(MemberEtiquetteModule.INSTANCE.provideMemberEtiquetteRepository(saService));
  }
}
