/*
 * Reacts to conversation menu states by updating the chat fragment. An error opens an alert
 * showing the error text. A success closes the progress dialog, sets the menu item to the archive
 * label and reruns the sender checks with a model marked as blocked.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ConversationMenuState
import com.torrevel.seekingarrangement.utils.CommonUtility

import kotlinx.coroutines.flow.FlowCollector

class ChatMenuBlockUnBlockCollector constructor(private val chatFragment: ChatFragment)
    : FlowCollector<ConversationMenuState> {
    override suspend fun emit(value: ConversationMenuState) {
        // Default and Loading leave the screen unchanged.
        when (value) {
            is ConversationMenuState.Default -> {

            }
            is ConversationMenuState.Error -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when this state arrives.
                CommonUtility.showAlert(
                    chatFragment.requireContext(),
                    ContextCompat.getString(chatFragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }
            is ConversationMenuState.Loading -> {

            }
            is ConversationMenuState.Success -> {
                // Success is the only branch that dismisses the progress dialog.
                CommonUtility.dismissProgressDialog()
                val messageResponse = value.response
                // The archive label is set before senderChatChecks runs, and the blocked flag is
                // always true whatever the response holds.
                chatFragment.messageConversationViewModel.setMenuItem(
                    chatFragment.requireContext().getString(R.string.archive_cov))
                // All defaults except the 22nd constructor parameter, which is set to true
                chatFragment.senderChatChecks(
                    MemberInfoAndConversationUidModel(isBlocked = true)
                )
            }
        }
    }
}
