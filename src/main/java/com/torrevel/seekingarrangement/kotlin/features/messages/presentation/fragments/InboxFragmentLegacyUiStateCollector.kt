/*
 * Maps each message-list UI state onto the fragment's screen. Success reloads filter data, ends
 * pagination and pull-to-refresh, then shows the list when the view model's data has items and the
 * empty view when it has none. Error ends pagination and either reloads the user profile for the
 * two identity-verification codes or shows an alert with the error message. Loading shows the
 * shimmer only while the first page is loading.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.MessageListUiState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Suppress("DEPRECATION")
internal class InboxFragmentLegacyUiStateCollector(
    private val fragment: InboxFragmentLegacy,
) : FlowCollector<MessageListUiState> {
    override suspend fun emit(value: MessageListUiState): Unit = fragment.run {
        when (value) {
            is MessageListUiState.Success -> {
                observeMessageFiltersData()
                resetPaginationState()
                inboxViewModel.setPullToRefresh(false)
                // The list shown comes from inboxViewModel.state, not from the emitted Success
                // value.
                val dataInbox = inboxViewModel.state.data
                if (dataInbox.isNotEmpty()) {
                    displayDataUiState()
                    Timber.e("SIZE=" + dataInbox.size)
                    // With a null adapter the data UI is still shown but no items are passed on.
                    messagesAdapterLegacy?.setData(dataInbox)
                } else {
                    noDataUiState()
                }

            }

            is MessageListUiState.Error -> {
                // Pagination is reset in both the Success and Error branches, before anything else
                // in that branch runs.
                resetPaginationState()
                // These error codes mean the profile has to be reloaded instead of showing an alert
                if (value.errorCode.equals(ERROR_MESSAGE_BLOCKED_DUE_TO_IDV_NEW) || value.errorCode.equals(ERROR_MESSAGE_BLOCKED_DUE_TO_IDV)) {
                    fetchUserProfile()
                } else {
                    CommonUtility.showAlert(
                        requireContext(),
                        getString(R.string.error),
                        value.errorMessage
                    )
                }
            }

            is MessageListUiState.Loading -> {
                // Later pages hide the shimmer instead of showing it, so the existing list stays
                // visible while more items load.
                if (inboxViewModel.isFirstPage())
                    showHideShimmer(true)
                else {
                    showHideShimmer(false)
                }
            }
        }
    }
}
