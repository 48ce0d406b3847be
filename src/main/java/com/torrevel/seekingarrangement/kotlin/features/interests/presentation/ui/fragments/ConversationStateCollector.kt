/*
 * Drives the send-message dialog's views from conversation fetch states. Loading shows the loader
 * and hides the data layout; Success swaps them back and shows the view-conversation button only
 * when the view model has a conversation UID.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.FetchConversationState

import kotlinx.coroutines.flow.FlowCollector

class ConversationStateCollector(
    private val binding: SendMessageDialogBinding,
    private val fragment: InterestsBaseFragment
) : FlowCollector<FetchConversationState> {

    override suspend fun emit(liveData: FetchConversationState) {
        when (liveData) {
            is FetchConversationState.Loading -> {
                binding.loader.visible()
                binding.layData.invisible()
            }

            is FetchConversationState.Success -> {
                // Success reverses the Loading step: loader off, data layout on.
                binding.loader.gone()
                binding.layData.visible()

                // With no conversation UID the button is made invisible rather than removed; any
                // other state, such as an error, leaves every view as it was.
                if (fragment.messageConversationViewModel.isNotExistConversationUID) {
                    binding.btnViewConversation.invisible()
                } else {
                    binding.btnViewConversation.visible()
                }
            }

            else -> {}
        }
    }
}
