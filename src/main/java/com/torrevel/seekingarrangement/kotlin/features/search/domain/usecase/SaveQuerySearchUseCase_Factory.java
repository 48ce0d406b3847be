/*
 * Builds SaveQuerySearchUseCase instances for Dagger from a provider of LastSearchRepository. This
 * is the one use-case factory here that depends on LastSearchRepository rather than
 * SearchSaveRepository. get() pulls the repository and delegates to newInstance. create() only
 * stores the provider.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.LastSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveQuerySearchUseCase_Factory implements Factory<SaveQuerySearchUseCase> {
  private final Provider<LastSearchRepository> lastSearchRepositoryProvider;

  public SaveQuerySearchUseCase_Factory(
      Provider<LastSearchRepository> lastSearchRepositoryProvider) {
    this.lastSearchRepositoryProvider = lastSearchRepositoryProvider;
  }

  @Override
  public SaveQuerySearchUseCase get() {
    // Each call returns a separate use case built around whatever repository the provider yields.
    return newInstance(lastSearchRepositoryProvider.get());
  }

  public static SaveQuerySearchUseCase_Factory create(
      Provider<LastSearchRepository> lastSearchRepositoryProvider) {
    return new SaveQuerySearchUseCase_Factory(lastSearchRepositoryProvider);
  }

  public static SaveQuerySearchUseCase newInstance(LastSearchRepository lastSearchRepository) {
    return new SaveQuerySearchUseCase(lastSearchRepository);
  }
}
