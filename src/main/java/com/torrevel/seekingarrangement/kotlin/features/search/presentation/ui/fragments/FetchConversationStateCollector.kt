/*
 * Drives the send-message dialog's loader and content area from the conversation lookup state, and
 * on success decides whether the view-conversation button is shown.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.databinding.SendMessageDialogBinding
import com.torrevel.seekingarrangement.kotlin.common.gone
import com.torrevel.seekingarrangement.kotlin.common.invisible
import com.torrevel.seekingarrangement.kotlin.common.visible
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.FetchConversationState
import kotlinx.coroutines.flow.FlowCollector

internal class FetchConversationStateCollector(
    private val binding: SendMessageDialogBinding,
    private val fragment: SearchFragmentNew
) : FlowCollector<FetchConversationState> {
    override suspend fun emit(state: FetchConversationState) {
        // Any state other than Loading or Success leaves the views as the previous emission set
        // them.
        when (state) {
            is FetchConversationState.Loading -> {
                binding.loader.visible()
                // invisible rather than gone keeps the data layout's space reserved while the
                // loader shows.
                binding.layData.invisible()
            }

            is FetchConversationState.Success -> {
                binding.loader.gone()
                binding.layData.visible()
                // When the view model reports no existing conversation UID the button is made
                // invisible, still taking its space in the layout.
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
