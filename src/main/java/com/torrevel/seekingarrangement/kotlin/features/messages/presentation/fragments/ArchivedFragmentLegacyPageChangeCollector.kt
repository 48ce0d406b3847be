/*
 * Reacts to page-change refresh signals for the archived list: only the Archived signal clears the
 * shown data, starts a new fetch and then clears the refresh flag in the view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import kotlinx.coroutines.flow.FlowCollector

internal class ArchivedFragmentLegacyPageChangeCollector(
    private val archivedFragment: ArchivedFragmentLegacy
) : FlowCollector<RefreshDataOnPageChange> {
    override suspend fun emit(refreshData: RefreshDataOnPageChange) {
        // Signals for other pages pass through with no effect.
        if (refreshData is RefreshDataOnPageChange.Archived) {
            archivedFragment.resetDataAndInvalidate()
            archivedFragment.fetchData()
            // Cleared last, after the reset and fetch request.
            archivedFragment.legacyMessagesViewModel.resetPageRefreshState()
        }
    }
}
