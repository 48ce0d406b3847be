/*
 * Turns each MessageListUiState emitted for the archived list into fragment UI changes. Loading
 * decides whether the shimmer shows, Success ends pagination and pull-to-refresh and then shows
 * either the list or the empty state, and Error ends pagination and then either refreshes the
 * profile or shows an alert. The rows shown come from archivedViewModel.state.data, not from the
 * emitted state, so the view model must have updated its data before Success arrives.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.MessageListUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ArchivedFragmentLegacyUiStateCollector(
    private val archivedFragment: ArchivedFragmentLegacy
) : FlowCollector<MessageListUiState> {
    override suspend fun emit(messagesUiState: MessageListUiState) {
        if (messagesUiState is MessageListUiState.Loading) {
            // The shimmer only shows while the first page loads; loading later pages hides it, so
            // the existing rows stay visible.
            if (archivedFragment.archivedViewModel.isFirstPage()) {
                archivedFragment.showHideShimmer(true)
            } else
                archivedFragment.showHideShimmer(false)
        } else if (messagesUiState is MessageListUiState.Success) {
            archivedFragment.resetPaginationState()
            archivedFragment.archivedViewModel.setPullToRefresh(false)
            // Read from the view model state, which holds the full list.
            val messagesList = archivedFragment.archivedViewModel.state.data
            // An empty list switches to the no-data state and leaves the adapter untouched.
            if (messagesList.isNotEmpty()){
                archivedFragment.displayDataUiState()
                Timber.e("SIZE=${messagesList.size}")
                // If the adapter is null, nothing is set, though the data view is still shown.
                archivedFragment.messagesAdapterLegacy?.setData(messagesList)
            } else
                archivedFragment.noDataUiState()
        } else if (messagesUiState is MessageListUiState.Error) {
            // Reset here as in Success, so pagination ends whether the load worked or failed.
            archivedFragment.resetPaginationState()
            // These error codes trigger a profile refresh instead of an alert
            if (messagesUiState.errorCode == ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW || messagesUiState.errorCode == ERROR_MESSAGE_BLOCKED_DUE_TO_IDV)
                archivedFragment.fetchUserProfile()
            else CommonUtility.showAlert(
                archivedFragment.requireContext(),
                archivedFragment.getString(R.string.error),
                messagesUiState.errorMessage
            )
        }
    }
}
