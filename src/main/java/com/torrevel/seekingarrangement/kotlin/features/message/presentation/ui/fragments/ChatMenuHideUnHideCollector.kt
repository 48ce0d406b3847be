/*
 * Reacts to conversation menu states for the hide action. Errors open an alert with the error
 * text. Success dismisses the progress dialog and marks the view model's stored profile details as
 * hidden.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ConversationMenuState
import com.torrevel.seekingarrangement.utils.CommonUtility

import kotlinx.coroutines.flow.FlowCollector

class ChatMenuHideUnHideCollector constructor(private val chatFragment: ChatFragment)
    : FlowCollector<ConversationMenuState> {
    override suspend fun emit(value: ConversationMenuState) {
        // Default and Loading are ignored.
        when (value) {
            is ConversationMenuState.Default -> {

            }
            is ConversationMenuState.Error -> {
                // requireContext throws IllegalStateException if the fragment is detached when the
                // error arrives.
                CommonUtility.showAlert(
                    chatFragment.requireContext(),
                    ContextCompat.getString(chatFragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }
            is ConversationMenuState.Loading -> {

            }
            is ConversationMenuState.Success -> {
                CommonUtility.dismissProgressDialog()
                val messageResponse = value.response
                // The flag is set to true on every success, whatever the response contains.
                chatFragment.messageConversationViewModel.userProfileDetails.isHidden = true
            }
        }
    }
}
