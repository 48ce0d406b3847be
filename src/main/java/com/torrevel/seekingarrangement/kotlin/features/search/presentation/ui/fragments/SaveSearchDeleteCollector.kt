/*
 * Collects saved-search result states for the filters screen. An Error only closes the bottom
 * sheet. UpdateUI resets the screen's filters and pops it off the navigation back stack. It then
 * puts a blank SearchFiltersInitial into the applied filters of the tab named by selectedFragment.
 * Last, it clears the view model's delete observer and applied saved-search item and closes the
 * sheet.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import androidx.navigation.fragment.findNavController
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

class SaveSearchDeleteCollector(
    private val fragment: SearchFiltersMainFragmentNew
) : FlowCollector<SearchViewModel.SearchSavedResultDataState> {
    override suspend fun emit(value: SearchViewModel.SearchSavedResultDataState) {
        // Only Error and UpdateUI act here; every other state falls through to the empty else
        // branch and is ignored.
        when (value) {
            is SearchViewModel.SearchSavedResultDataState.Error -> {
                BottomSheetDialogManager.dismissBottomSheetDialog()
            }

            is SearchViewModel.SearchSavedResultDataState.UpdateUI -> {
                fragment.resetFilters()
                fragment.findNavController().popBackStack()
                // Reset the applied filters of the currently selected result tab
                when (fragment.searchViewModel.selectedFragment) {
                    "newest-profile" -> {
                        // Each branch wraps a fresh SearchFiltersInitial in the wrapper for that
                        // tab. A selectedFragment value outside these three keys matches nothing,
                        // and no applied filters are reset.
                        fragment.searchViewModel.updateAppliedFilters(
                            SearchViewModel.ApplyFilters.NewestFragment(
                                SearchFiltersInitial()
                            )
                        )
                    }

                    "recently-active" -> {
                        fragment.searchViewModel.updateAppliedFilters(
                            SearchViewModel.ApplyFilters.RecentlyActiveFragment(
                                SearchFiltersInitial()
                            )
                        )
                    }

                    "nearest-location" -> {
                        fragment.searchViewModel.updateAppliedFilters(
                            SearchViewModel.ApplyFilters.NearestFragment(
                                SearchFiltersInitial()
                            )
                        )
                    }
                }

                // These resets and the sheet dismissal run whichever tab branch was taken,
                // including when none matched.
                fragment.searchViewModel.resetDeleteSavedSearchObserver()
                fragment.searchViewModel.resetSavedSearchAppliedItem()
                BottomSheetDialogManager.dismissBottomSheetDialog()
            }

            else -> {}
        }
    }
}
