/*
 * Provides a ForceVersionCheckRepository built by ForceVersionModule.INSTANCE on top of an
 * SaService taken from the stored provider. The force version use case factory beside it takes a
 * provider of this same repository type.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.domain.ForceVersionCheckRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForceVersionModule_ProvideForceVersionRepositoryFactory implements Factory<ForceVersionCheckRepository> {
  private final Provider<SaService> saServiceProvider;

  public ForceVersionModule_ProvideForceVersionRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public ForceVersionCheckRepository get() {
    // Each call fetches the service and reruns the module method; this factory holds no result.
    return provideForceVersionRepository(saServiceProvider.get());
  }

  public static ForceVersionModule_ProvideForceVersionRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new ForceVersionModule_ProvideForceVersionRepositoryFactory(saServiceProvider);
  }

  public static ForceVersionCheckRepository provideForceVersionRepository(SaService saService) {
    // Rejects a null repository from the module with an exception.
    return Preconditions.checkNotNullFromProvides(ForceVersionModule.INSTANCE.provideForceVersionRepository(saService));
  }
}
