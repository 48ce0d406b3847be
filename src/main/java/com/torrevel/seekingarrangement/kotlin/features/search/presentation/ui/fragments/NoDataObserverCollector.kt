/*
 * Updates the search screen's result-visibility views from the search data state, using Success
 * for the first page and Loading when the clear-search-results layout is on screen.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.common.isVisible
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NoDataObserverCollector(private val fragment: SearchFragmentNew) :
    FlowCollector<SearchViewModel.SearchDataState> {
    override suspend fun emit(dataState: SearchViewModel.SearchDataState) {
        when (dataState) {
            is SearchViewModel.SearchDataState.Success -> {
                // Only first-page results feed checkViewVisibility; later pages leave the views
                // untouched.
                if (fragment.searchViewModel.isFirstPage()) {
                    fragment.checkViewVisibility(fragment.searchViewModel.searchTabResponseData.pageData)
                }
            }

            is SearchViewModel.SearchDataState.Loading -> {
                // While loading, checkViewVisibility(false) is called only when the
                // clear-search-results layout is currently visible.
                if (fragment.binding.layClearsearchresults.isVisible()) {
                    fragment.checkViewVisibility(false)
                }
            }

            else -> {}
        }
    }
}
