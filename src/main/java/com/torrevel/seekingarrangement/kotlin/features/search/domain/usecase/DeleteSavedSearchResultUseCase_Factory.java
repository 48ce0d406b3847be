/*
 * Builds DeleteSavedSearchResultUseCase instances for Dagger. The factory keeps a provider of
 * SearchSaveRepository, and each get() takes one repository from that provider and hands it to
 * newInstance. create() only wraps a provider in a new factory. newInstance() builds the use case
 * from a repository the caller already holds.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchSaveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSavedSearchResultUseCase_Factory implements Factory<DeleteSavedSearchResultUseCase> {
  private final Provider<SearchSaveRepository> searchSaveRepositoryProvider;

  public DeleteSavedSearchResultUseCase_Factory(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    this.searchSaveRepositoryProvider = searchSaveRepositoryProvider;
  }

  @Override
  public DeleteSavedSearchResultUseCase get() {
    // A new use case is built on every call, even when the provider returns the same repository
    // each time.
    return newInstance(searchSaveRepositoryProvider.get());
  }

  public static DeleteSavedSearchResultUseCase_Factory create(
      Provider<SearchSaveRepository> searchSaveRepositoryProvider) {
    return new DeleteSavedSearchResultUseCase_Factory(searchSaveRepositoryProvider);
  }

  public static DeleteSavedSearchResultUseCase newInstance(
      SearchSaveRepository searchSaveRepository) {
    return new DeleteSavedSearchResultUseCase(searchSaveRepository);
  }
}
