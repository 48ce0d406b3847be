/*
 * Produces a SearchRepository from a SearchService rather than from SaService: get() takes the
 * service from its provider and hands it to SearchModule's provideSearchRepository.
 * SearchRepository is the type SearchModule_ProvidesSearchUseCaseFactory takes, so this factory
 * can sit one step earlier in that chain.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<SearchService> searchServiceProvider;

  public SearchModule_ProvideSearchRepositoryFactory(
      Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SearchRepository get() {
    return provideSearchRepository(searchServiceProvider.get());
  }

  public static SearchModule_ProvideSearchRepositoryFactory create(
      Provider<SearchService> searchServiceProvider) {
    return new SearchModule_ProvideSearchRepositoryFactory(searchServiceProvider);
  }

  public static SearchRepository provideSearchRepository(SearchService searchService) {
    // Wrapping the call in checkNotNullFromProvides makes a null repository fail here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchRepository(searchService));
  }
}
