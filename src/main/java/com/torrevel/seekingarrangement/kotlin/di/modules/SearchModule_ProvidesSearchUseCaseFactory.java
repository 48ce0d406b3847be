/*
 * Supplies a SearchUseCase layered on top of a SearchRepository: get() obtains the repository from
 * its provider and passes it to SearchModule's providesSearchUseCase. The provider wired in
 * decides whether use cases share one repository.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.repository.SearchRepository;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvidesSearchUseCaseFactory implements Factory<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchModule_ProvidesSearchUseCaseFactory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    // The repository is pulled at call time, so building this factory through create() does not
    // yet touch the repository.
    return providesSearchUseCase(searchRepositoryProvider.get());
  }

  public static SearchModule_ProvidesSearchUseCaseFactory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchModule_ProvidesSearchUseCaseFactory(searchRepositoryProvider);
  }

  public static SearchUseCase providesSearchUseCase(SearchRepository searchRepository) {
    // Rejects a null use case from the module with an exception.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.providesSearchUseCase(searchRepository));
  }
}
