/*
 * Routes the outcome of a menu request back to ChatFragment. The progress dialog is closed whether
 * the request failed or succeeded. States other than Error and Success pass without effect.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ConversationMenuState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the conversation menu state.
 * Success: calls menuOptionPhotoSharePermission(response).
 * Error: shows an error alert.
 */
class ChatMenuPermissionCollector(private val fragment: ChatFragment) :
    FlowCollector<ConversationMenuState> {
    override suspend fun emit(value: ConversationMenuState) {
        when (value) {
            is ConversationMenuState.Error -> {
                CommonUtility.dismissProgressDialog()
                CommonUtility.showAlert(
                    fragment.requireContext(),
                    ContextCompat.getString(fragment.requireContext(), R.string.error),
                    value.errorMessage
                )
            }

            is ConversationMenuState.Success -> {
                CommonUtility.dismissProgressDialog()
                // The response string is passed through unchecked, so an empty string also reaches
                // the view model. The save/unsave collector instead ignores an empty response.
                fragment.messageConversationViewModel.menuOptionPhotoSharePermission(value.response)
            }

            else -> {}
        }
    }
}
