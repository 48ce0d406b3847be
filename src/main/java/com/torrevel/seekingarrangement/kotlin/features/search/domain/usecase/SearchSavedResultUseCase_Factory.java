/*
 * Builds SearchSavedResultUseCase instances for Dagger from a provider of SearchSaveRepository.
 * get() resolves the repository lazily and delegates to newInstance. create() just wraps the
 * provider. The same repository type also feeds the delete, rename and save use-case factories.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSavedResultUseCase_Factory implements Factory<SearchSavedResultUseCase> {
  private final Provider<SearchSaveRepository> searchSaveRepositoryProvider;

  public SearchSavedResultUseCase_Factory(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    this.searchSaveRepositoryProvider = searchSaveRepositoryProvider;
  }

  @Override
  public SearchSavedResultUseCase get() {
    // A fresh use case comes back from each call; only the repository may be shared, depending on
    // the provider.
    return newInstance(searchSaveRepositoryProvider.get());
  }

  public static SearchSavedResultUseCase_Factory create(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    return new SearchSavedResultUseCase_Factory(searchSaveRepositoryProvider);
  }

  public static SearchSavedResultUseCase newInstance(SearchSaveRepository searchSaveRepository) {
    return new SearchSavedResultUseCase(searchSaveRepository);
  }
}
