/*
 * Builds RenameSavedSearchUseCase instances for Dagger from a provider of SearchSaveRepository.
 * get() resolves the repository at call time and passes it to newInstance. create() wraps the
 * provider without calling it. newInstance() serves callers that already have a repository.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameSavedSearchUseCase_Factory implements Factory<RenameSavedSearchUseCase> {
  private final Provider<SearchSaveRepository> searchSaveRepositoryProvider;

  public RenameSavedSearchUseCase_Factory(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    this.searchSaveRepositoryProvider = searchSaveRepositoryProvider;
  }

  @Override
  public RenameSavedSearchUseCase get() {
    // The repository is fetched only here, so no repository is requested until a use case is asked
    // for.
    return newInstance(searchSaveRepositoryProvider.get());
  }

  public static RenameSavedSearchUseCase_Factory create(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    return new RenameSavedSearchUseCase_Factory(searchSaveRepositoryProvider);
  }

  public static RenameSavedSearchUseCase newInstance(SearchSaveRepository searchSaveRepository) {
    return new RenameSavedSearchUseCase(searchSaveRepository);
  }
}
