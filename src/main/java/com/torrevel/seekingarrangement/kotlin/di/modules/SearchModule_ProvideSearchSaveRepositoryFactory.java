/*
 * Yields a SearchSaveRepository by handing the SaService from its provider to SearchModule's
 * provideSearchSaveRepository. get() performs that lookup and module call every time it runs,
 * keeping no result.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchSaveRepositoryFactory implements Factory<SearchSaveRepository> {
  /**
   * Holds a provider of SaService, the type provideSearchSaveRepository takes; the parameter named
   * searchService below is an SaService as well.
   */
  private final Provider<SaService> searchServiceProvider;

  public SearchModule_ProvideSearchSaveRepositoryFactory(
      Provider<SaService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchSaveRepository get() {
    return provideSearchSaveRepository(searchServiceProvider.get());
  }

  public static SearchModule_ProvideSearchSaveRepositoryFactory create(
      Provider<SaService> searchServiceProvider) {
    return new SearchModule_ProvideSearchSaveRepositoryFactory(searchServiceProvider);
  }

  public static SearchSaveRepository provideSearchSaveRepository(SaService searchService) {
    // If the module returns null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchSaveRepository(searchService));
  }
}
