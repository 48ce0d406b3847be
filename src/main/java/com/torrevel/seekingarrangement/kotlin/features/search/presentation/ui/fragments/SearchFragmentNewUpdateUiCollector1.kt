/*
 * Reacts to search UI updates by calling checkViewVisibility(true) only when ShowNoDataView
 * arrives. Every other update is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SearchFragmentNewUpdateUiCollector1(
    private val searchFragment: SearchFragmentNew
) : FlowCollector<SearchViewModel.UpdateSearchUI> {
    override suspend fun emit(uiUpdate: SearchViewModel.UpdateSearchUI) {
        if (uiUpdate == SearchViewModel.UpdateSearchUI.ShowNoDataView) {
            searchFragment.checkViewVisibility(true)
            // Setting the update back to None afterwards marks the no-data request as handled.
            searchFragment.searchViewModel.updateSearchUI(SearchViewModel.UpdateSearchUI.None)
        }
    }
}
