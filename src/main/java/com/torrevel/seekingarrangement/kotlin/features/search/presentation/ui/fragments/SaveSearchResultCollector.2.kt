package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only save-search errors are shown, as a snackbar; requireView throws without a view.
 */
internal class SaveSearchResultCollector(private val fragment: SearchFragmentNew) :
    FlowCollector<SearchViewModel.SearchSavedResultDataState> {
    override suspend fun emit(state: SearchViewModel.SearchSavedResultDataState) {
        if (state is SearchViewModel.SearchSavedResultDataState.Error) {
            CommonUtility.showSnackBar(
                fragment.requireView(),
                state.message
            )
        }
    }
}
