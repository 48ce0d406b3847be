package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.UserMessagesConversationState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the user messages conversation state.
 * RedirectToLogin: clears data and logs out.
 * Error: shows an error alert.
 * Success: enables clicks, updates the adapter when page data is present,
 *   resets pagination and runs sender checks on the conversation metadata.
 * SuccessSingleMessage: updates the adapter and smooth-scrolls to the last message.
 */
class UserMessageConversationCollector(private val fragment: ChatFragment) :
    FlowCollector<UserMessagesConversationState> {
    override suspend fun emit(value: UserMessagesConversationState) {
        when (value) {
            is UserMessagesConversationState.RedirectToLogin -> {
                fragment.clearDataAndLogout()
            }

            is UserMessagesConversationState.Error -> {
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    ContextCompat.getString(fragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }

            is UserMessagesConversationState.Success -> {
                fragment.onClickEnableDisable(true)
                val state = fragment.messageConversationViewModel.state
                // The adapter is refreshed only when the view model flags page data. It takes
                // state.data, not the emitted list, which only has to be non-null.
                if (state.pageData) {
                    value.response?.userMessagesData?.toMutableList()
                        ?.let {
                            fragment.shimmerStartStop(false, false)
                            fragment.messageConversationAdapter.setData(state.data)
                            // Scrolling to the last message is skipped while isLoadingState is
                            // set.
                            if (!fragment.messageConversationViewModel.isLoadingState()) {
                                fragment.scrollToLastMessage()
                            }
                        }
                }
                // Pagination is reset and sender checks run on every Success, with or without page
                // data.
                fragment.resetPaginationState()
                value.response?.userConversationMetaData?.let { metaData ->
                    fragment.senderChatChecks(metaData)
                }
            }

            is UserMessagesConversationState.SuccessSingleMessage -> {
                // A null response is ignored, and no scroll happens.
                value.response?.let { messages ->
                    fragment.messageConversationAdapter.setData(messages.toMutableList())
                    fragment.smoothScrollToLastMessage()
                }
            }

            else -> {}
        }
    }
}
