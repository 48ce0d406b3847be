/*
 * Reacts to conversation menu results for the photo-share option on the member profile fragment.
 * Either outcome closes the progress dialog. An error shows an alert titled with the error string
 * and the state's message. A success hands its response to the conversation view model's
 * menuOptionPhotoSharePermission. All other states are ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ConversationMenuState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationMenuPhotoShareCollector(
    private val fragment: MemberProfileFragment
) : FlowCollector<ConversationMenuState> {
    override suspend fun emit(value: ConversationMenuState) {
        when (value) {
            is ConversationMenuState.Error -> {
                // Dismissed in both outcomes, so the progress dialog ends whichever way the
                // request finishes.
                CommonUtility.dismissProgressDialog()
                CommonUtility.showAlert(
                    fragment.requireContext(), ContextCompat.getString(
                        fragment.requireContext(),
                        R.string.error
                    ), value.errorMessage
                )
            }

            is ConversationMenuState.Success -> {
                CommonUtility.dismissProgressDialog()
                fragment.messageConversationViewModel.menuOptionPhotoSharePermission(value.response)
            }

            else -> {}
        }

    }
}
