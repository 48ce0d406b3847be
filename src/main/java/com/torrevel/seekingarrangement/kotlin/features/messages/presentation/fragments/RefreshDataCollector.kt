/*
 * Reacts to page-change signals. On a Filtered signal it clears and invalidates the fragment's
 * data, requests it again, and resets the legacy view model's page refresh state. Every other
 * signal is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import kotlinx.coroutines.flow.FlowCollector

class RefreshDataCollector(private val fragment: FilteredFragmentLegacy) :
    FlowCollector<RefreshDataOnPageChange> {
    override suspend fun emit(value: RefreshDataOnPageChange) {
        when (value) {
            is RefreshDataOnPageChange.Filtered -> {
                // The refresh state is reset only after the reload has been requested, so the
                // signal stays set until the fetch has been asked for.
                fragment.resetDataAndInvalidate()
                fragment.fetchData()
                fragment.legacyMessagesViewModel.resetPageRefreshState()
            }
            else -> {}
        }

    }
}
