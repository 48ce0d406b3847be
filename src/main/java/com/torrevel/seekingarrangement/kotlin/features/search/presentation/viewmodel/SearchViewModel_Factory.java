/*
 * Assembles SearchViewModel objects for Dagger from seven dependencies: an Android Context and six
 * use cases. The factory holds one provider per dependency. get() draws one value from each
 * provider and passes all seven to newInstance, which calls the view model constructor. create()
 * only bundles the providers into a factory, so no dependency is resolved before get() runs.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel;

import android.content.Context;

import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.DeleteSavedSearchResultUseCase;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.RenameSavedSearchUseCase;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SaveQuerySearchUseCase;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchSaveUseCase;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchSavedResultUseCase;
import com.torrevel.seekingarrangement.kotlin.features.search.domain.usecase.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * The seven provider fields are declared in the same order as the parameters of newInstance and
   * of the SearchViewModel constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<SearchSaveUseCase> searchSaveUseCaseProvider;

  private final Provider<SearchSavedResultUseCase> searchSavedResultUseCaseProvider;

  private final Provider<DeleteSavedSearchResultUseCase> deleteSavedSearchResultUseCaseProvider;

  /**
   * This is the only dependency here backed by LastSearchRepository rather than the search or
   * saved-search repositories.
   */
  private final Provider<SaveQuerySearchUseCase> saveQuerySearchUseCaseProvider;

  private final Provider<RenameSavedSearchUseCase> renameSavedSearchUseCaseProvider;

  /**
   * Only stores the providers. None is called here, so building the factory builds no use case.
   */
  public SearchViewModel_Factory(Provider<Context> contextProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchSaveUseCase> searchSaveUseCaseProvider,
      Provider<SearchSavedResultUseCase> searchSavedResultUseCaseProvider,
      Provider<DeleteSavedSearchResultUseCase> deleteSavedSearchResultUseCaseProvider,
      Provider<SaveQuerySearchUseCase> saveQuerySearchUseCaseProvider,
      Provider<RenameSavedSearchUseCase> renameSavedSearchUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.searchSaveUseCaseProvider = searchSaveUseCaseProvider;
    this.searchSavedResultUseCaseProvider = searchSavedResultUseCaseProvider;
    this.deleteSavedSearchResultUseCaseProvider = deleteSavedSearchResultUseCaseProvider;
    this.saveQuerySearchUseCaseProvider = saveQuerySearchUseCaseProvider;
    this.renameSavedSearchUseCaseProvider = renameSavedSearchUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Calls each provider's get() once, left to right in parameter order. If any provider throws,
    // the exception propagates and no view model is built.
    return newInstance(contextProvider.get(), searchUseCaseProvider.get(), searchSaveUseCaseProvider.get(), searchSavedResultUseCaseProvider.get(), deleteSavedSearchResultUseCaseProvider.get(), saveQuerySearchUseCaseProvider.get(), renameSavedSearchUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting the component obtain a factory without resolving
   * anything.
   */
  public static SearchViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchSaveUseCase> searchSaveUseCaseProvider,
      Provider<SearchSavedResultUseCase> searchSavedResultUseCaseProvider,
      Provider<DeleteSavedSearchResultUseCase> deleteSavedSearchResultUseCaseProvider,
      Provider<SaveQuerySearchUseCase> saveQuerySearchUseCaseProvider,
      Provider<RenameSavedSearchUseCase> renameSavedSearchUseCaseProvider) {
    return new SearchViewModel_Factory(contextProvider, searchUseCaseProvider, searchSaveUseCaseProvider, searchSavedResultUseCaseProvider, deleteSavedSearchResultUseCaseProvider, saveQuerySearchUseCaseProvider, renameSavedSearchUseCaseProvider);
  }

  /**
   * The arguments go straight to the constructor in declared order. Because all seven types
   * differ, a wrong order fails to compile instead of failing at run time.
   */
  public static SearchViewModel newInstance(Context context, SearchUseCase searchUseCase,
      SearchSaveUseCase searchSaveUseCase, SearchSavedResultUseCase searchSavedResultUseCase,
      DeleteSavedSearchResultUseCase deleteSavedSearchResultUseCase,
      SaveQuerySearchUseCase saveQuerySearchUseCase,
      RenameSavedSearchUseCase renameSavedSearchUseCase) {
    return new SearchViewModel(context, searchUseCase, searchSaveUseCase, searchSavedResultUseCase, deleteSavedSearchResultUseCase, saveQuerySearchUseCase, renameSavedSearchUseCase);
  }
}
