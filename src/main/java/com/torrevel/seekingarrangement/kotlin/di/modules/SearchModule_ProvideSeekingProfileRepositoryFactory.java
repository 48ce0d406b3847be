/*
 * Supplies a SeekingProfileRepository, a type from the discover feature, which SearchModule builds
 * from a SearchService. get() resolves the service provider and forwards the result to
 * provideSeekingProfileRepository.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules;

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.repository.SeekingProfileRepository;
import com.torrevel.seekingarrangement.kotlin.features.search.data.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSeekingProfileRepositoryFactory implements Factory<SeekingProfileRepository> {
  private final Provider<SearchService> searchServiceProvider;

  public SearchModule_ProvideSeekingProfileRepositoryFactory(
      Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public SeekingProfileRepository get() {
    // Each get() call goes to the provider and the module again; this class keeps no copy of the
    // repository.
    return provideSeekingProfileRepository(searchServiceProvider.get());
  }

  public static SearchModule_ProvideSeekingProfileRepositoryFactory create(
      Provider<SearchService> searchServiceProvider) {
    return new SearchModule_ProvideSeekingProfileRepositoryFactory(searchServiceProvider);
  }

  public static SeekingProfileRepository provideSeekingProfileRepository(
      SearchService searchService) {
    // Null from the module method is turned into an exception by the precondition check.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSeekingProfileRepository(searchService));
  }
}
