/*
 * Reacts to page-change refresh signals by reloading the fragment's inbox for the Inbox case and
 * ignoring every other case.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.RefreshDataOnPageChange
import kotlinx.coroutines.flow.FlowCollector

internal class InboxFragmentLegacyRefreshCollector(
    private val fragment: InboxFragmentLegacy,
) : FlowCollector<RefreshDataOnPageChange> {
    override suspend fun emit(value: RefreshDataOnPageChange) {
        when (value) {
            is RefreshDataOnPageChange.Inbox -> {
                fragment.apply {
                    // Reset runs before the fetch, and the view model's page-refresh state is
                    // cleared only after the fetch has been started.
                    resetDataAndInvalidate()
                    fetchData()
                    legacyMessagesViewModel.resetPageRefreshState()
                }
            }

            else -> {}
        }
    }
}
