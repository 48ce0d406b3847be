/*
 * Turns each FavoritedMeState emission into UI changes on FavoritedMeFragment. Success fills the
 * list or shows the empty view, Loading toggles the shimmer, and Error shows an alert. The list is
 * read from the view model's current state rather than from the emitted value. So what is shown is
 * whatever that state holds when Success arrives.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.FavoritedMeState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

class FavoritedMeStateCollector(private val fragment: FavoritedMeFragment) :
    FlowCollector<FavoritedMeState> {
    override suspend fun emit(it: FavoritedMeState) {
        when (it) {
            is FavoritedMeState.Success -> {
                // As in the Error branch, pagination is reset and pull-to-refresh is switched off
                // before the screen is updated.
                fragment.resetPaginationState()
                fragment.favoritedMeViewModel.setPullToRefresh(false)
                val state = fragment.favoritedMeViewModel.state
                val data = state.data
                if (data.isNotEmpty()) {
                    fragment.displayDataUiState()
                    fragment.interestsAdapter?.setData(data)
                } else {
                    // With no items, the adapter keeps its previous data. The whole state goes to
                    // nagStepsOrSearchableUi to pick the empty view.
                    fragment.showHideShimmer(false)
                    fragment.nagStepsOrSearchableUi(state)
                }
                // Runs for empty and non-empty results alike. The badge total is the sum of both
                // counts, for example 3 favorited-me plus 2 viewed-me gives 5.
                fragment.updateUnreadCounts(state.unreadFavMeCount + state.unreadViewedMeCount)
            }

            is FavoritedMeState.Loading -> {
                // Shimmer only while loading the first page
                if (fragment.favoritedMeViewModel.isFirstPage()) {
                    fragment.showHideShimmer(show = true)
                } else {
                    // Later pages load without the shimmer, hiding any shimmer still on screen.
                    fragment.showHideShimmer(show = false)
                }
            }

            is FavoritedMeState.Error -> {
                fragment.resetPaginationState()
                // Errors switch to the data layout, as a non-empty Success does, rather than to
                // the empty view.
                fragment.displayDataUiState()
                fragment.favoritedMeViewModel.setPullToRefresh(false)
                // The title is the localized error string, and the body is the message carried by
                // the Error state.
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    fragment.getString(R.string.error),
                    it.errorMessage
                )
            }
        }
    }
}
