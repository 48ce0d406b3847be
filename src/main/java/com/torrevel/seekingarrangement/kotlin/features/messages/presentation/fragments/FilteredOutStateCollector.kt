/*
 * Drives the legacy filtered fragment's views from each message-list UI state. Loading switches
 * the shimmer. Success takes the list from the filtered-out view model's state, not from the
 * emitted value, and passes it to the adapter. Error either reloads the user profile or shows an
 * alert. Every branch calls back into the fragment and its view models, so collection should only
 * run while the fragment is attached.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.MessageListUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FilteredOutStateCollector(private val fragment: FilteredFragmentLegacy) : FlowCollector<MessageListUiState> {
    override suspend fun emit(value: MessageListUiState) {
        when (value) {
            is MessageListUiState.Loading -> {
                // Only a first-page load shows the shimmer. A load for any later page passes
                // false, so the shimmer stays hidden.
                if (fragment.filteredOutViewModel.isFirstPage()) {
                    fragment.showHideShimmer(true)
                } else {
                    fragment.showHideShimmer(false)
                }
            }

            is MessageListUiState.Success -> {
                // These three steps run before the list is checked, so filters are observed again
                // and the pagination and pull-to-refresh flags are cleared whether or not data
                // came back.
                fragment.observeMessageFiltersData()
                fragment.resetPaginationState()
                fragment.filteredOutViewModel.setPullToRefresh(false)
                val state = fragment.filteredOutViewModel.state
                // The list is read from the view model's state. An empty list switches to the
                // no-data view. A null adapter is skipped by the safe call, so no rows are set.
                if (state.data.isNotEmpty()) {
                    fragment.displayDataUiState()
                    Timber.e("SIZE=${state.data.size}")
                    fragment.messagesAdapterLegacy?.setData(state.data)

                } else {
                    fragment.noDataUiState()
                }
            }

            is MessageListUiState.Error -> {
                // Pagination is reset on every error, before the error code is examined, just as
                // on success.
                fragment.resetPaginationState()
                val state = value

                // Any code other than the two IDV codes shows an alert with errorMessage.
                // requireContext makes this throw if the fragment is detached.
                when (state.errorCode) {
                    // These error codes are handled by reloading the user profile
                    ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW,
                    ERROR_MESSAGE_BLOCKED_DUE_TO_IDV -> {
                        fragment.fetchUserProfile()
                    }

                    else -> {
                        // Show user-facing error
                        CommonUtility.showAlert(
                            fragment.requireContext(),
                            fragment.getString(R.string.error),
                            state.errorMessage
                        )
                    }
                }
            }
        }
    }

}
