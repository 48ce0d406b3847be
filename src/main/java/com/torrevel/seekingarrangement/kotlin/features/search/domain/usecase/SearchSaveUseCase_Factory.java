/*
 * Builds SearchSaveUseCase instances for Dagger. A stored SearchSaveRepository provider is
 * resolved on each get() and passed to newInstance, which calls the use-case constructor. create()
 * is a static shortcut for the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSaveUseCase_Factory implements Factory<SearchSaveUseCase> {
  private final Provider<SearchSaveRepository> searchSaveRepositoryProvider;

  public SearchSaveUseCase_Factory(Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    this.searchSaveRepositoryProvider = searchSaveRepositoryProvider;
  }

  @Override
  public SearchSaveUseCase get() {
    // The provider is called once per get(), so scoping of the repository is left to the provider.
    return newInstance(searchSaveRepositoryProvider.get());
  }

  public static SearchSaveUseCase_Factory create(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    return new SearchSaveUseCase_Factory(searchSaveRepositoryProvider);
  }

  public static SearchSaveUseCase newInstance(SearchSaveRepository searchSaveRepository) {
    return new SearchSaveUseCase(searchSaveRepository);
  }
}
