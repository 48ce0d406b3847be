/*
 * Holds two collectors of saved-search result states. SaveSearchResultCollector is bound to
 * SearchFiltersMainFragmentNew and closes the bottom sheet on Error. On UpdateUI it replaces the
 * persisted filter data with a blank SearchFiltersInitial, calls saveSelectedFilters(true), resets
 * the rename observer and closes the sheet. SaveNewSearchCollector is bound to SearchFragmentNew.
 * It only shows an Error's message in a snackbar and ignores every other state.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class SaveSearchResultCollector(
    private val fragment: SearchFiltersMainFragmentNew,
) : FlowCollector<SearchViewModel.SearchSavedResultDataState> {
    override suspend fun emit(value: SearchViewModel.SearchSavedResultDataState) {
        when (value) {
            is SearchViewModel.SearchSavedResultDataState.Error -> {
                BottomSheetDialogManager.dismissBottomSheetDialog()
            }

            is SearchViewModel.SearchSavedResultDataState.UpdateUI -> {
                // Persisted data is blanked first, so saveSelectedFilters runs after the reset.
                fragment.searchFiltersViewModel.updateSearchFiltersPersistedData(
                    SearchFiltersInitial()
                )
                fragment.saveSelectedFilters(true)

                fragment.searchViewModel.resetRenameSavedSearchObserver()
                BottomSheetDialogManager.dismissBottomSheetDialog()
            }

            else -> {}
        }
    }
}

internal class SaveNewSearchCollector(private val fragment: SearchFragmentNew) :
    FlowCollector<SearchViewModel.SearchSavedResultDataState> {
    override suspend fun emit(state: SearchViewModel.SearchSavedResultDataState) {
        // requireView throws if the fragment has no view when an Error arrives.
        if (state is SearchViewModel.SearchSavedResultDataState.Error) {
            CommonUtility.showSnackBar(
                fragment.requireView(),
                state.message
            )
        }
    }
}
