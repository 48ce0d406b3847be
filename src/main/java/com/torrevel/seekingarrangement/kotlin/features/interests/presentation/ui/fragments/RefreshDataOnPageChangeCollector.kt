/*
 * On a FavoritedMe page-change signal, clears the list, fetches again and then resets the shared
 * interests view model's refresh state. Every other variant is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.RefreshDataOnPageChange
import kotlinx.coroutines.flow.FlowCollector

class RefreshDataOnPageChangeCollector(
    private val fragment: FavoritedMeFragment
) :
    FlowCollector<RefreshDataOnPageChange> {
    override suspend fun emit(value: RefreshDataOnPageChange) {
        when (value) {
            is RefreshDataOnPageChange.FavoritedMe -> {
                fragment.resetDataAndInvalidate()
                fragment.fetchData()
                // The reset comes only after fetchData is called, so the refresh request is
                // cleared once a new load has been started.
                fragment.viewModelInterests.resetPageRefreshState()
            }

            else -> {}
        }
    }
}
