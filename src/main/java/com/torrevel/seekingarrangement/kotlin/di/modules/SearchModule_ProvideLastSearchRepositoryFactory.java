/*
 * Provides a LastSearchRepository by passing the SaService obtained from its provider to
 * SearchModule's provideLastSearchRepository. The static provideLastSearchRepository can also be
 * called directly with a service already in hand.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.LastSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideLastSearchRepositoryFactory implements Factory<LastSearchRepository> {
  private final Provider<SaService> saServiceProvider;

  public SearchModule_ProvideLastSearchRepositoryFactory(Provider<SaService> saServiceProvider) {
    this.saServiceProvider = saServiceProvider;
  }

  @Override
  public LastSearchRepository get() {
    // The service is requested only when get() runs, not when the factory is created through
    // create().
    return provideLastSearchRepository(saServiceProvider.get());
  }

  public static SearchModule_ProvideLastSearchRepositoryFactory create(
      Provider<SaService> saServiceProvider) {
    return new SearchModule_ProvideLastSearchRepositoryFactory(saServiceProvider);
  }

  public static LastSearchRepository provideLastSearchRepository(SaService saService) {
    // Null results from the module are rejected by the Dagger precondition check.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideLastSearchRepository(saService));
  }
}
