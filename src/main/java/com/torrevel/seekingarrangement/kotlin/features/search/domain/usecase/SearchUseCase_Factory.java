/*
 * Builds SearchUseCase instances for Dagger from a provider of SearchRepository. get() resolves
 * the repository on each call and passes it to newInstance. create() wraps the provider without
 * resolving it.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    // Nothing is cached here, so two calls yield two different use cases.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchUseCase newInstance(SearchRepository searchRepository) {
    return new SearchUseCase(searchRepository);
  }
}
