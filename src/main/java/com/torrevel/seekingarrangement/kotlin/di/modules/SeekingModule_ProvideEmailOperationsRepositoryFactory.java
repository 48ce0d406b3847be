/*
 * Builds an EmailOperationsRepository from an SaService by passing the provider's service to
 * SeekingModule's provideEmailOperationsRepository. create() and the constructor do the same
 * thing, and the static provide method skips the provider for callers that already hold a service.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.EmailOperationsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeekingModule_ProvideEmailOperationsRepositoryFactory implements Factory<EmailOperationsRepository> {
  private final Provider<SaService> saServiceProvider;

  public SeekingModule_ProvideEmailOperationsRepositoryFactory(
      Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public EmailOperationsRepository get() {
    // Lookup of the service is deferred to this call.
    return provideEmailOperationsRepository(saServiceProvider.get());
  }

  public static SeekingModule_ProvideEmailOperationsRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new SeekingModule_ProvideEmailOperationsRepositoryFactory(saServiceProvider);
  }

  public static EmailOperationsRepository provideEmailOperationsRepository(SaService saService) {
    // A null return from the module fails here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(SeekingModule.INSTANCE.provideEmailOperationsRepository(saService));
  }
}
