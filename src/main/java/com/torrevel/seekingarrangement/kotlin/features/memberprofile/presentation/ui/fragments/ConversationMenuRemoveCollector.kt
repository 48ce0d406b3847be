/*
 * Handles the outcome of the conversation menu's remove action on the member profile fragment. An
 * error closes the progress dialog and shows an alert with the state's message. A success closes
 * it, calls removeUserFromSearch(true) on the profile view model and then leaves the screen
 * through the fragment's back handler.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.ConversationMenuState
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationMenuRemoveCollector(
    private val fragment: MemberProfileFragment
) : FlowCollector<ConversationMenuState> {
    override suspend fun emit(value: ConversationMenuState) {
        when (value) {
            is ConversationMenuState.Error -> {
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
                fragment.memberProfileViewModel.removeUserFromSearch(true)
                // Runs last, after the view model call, so the screen closes only once that update
                // has been made.
                fragment.backPressButtonClicked()
            }

            else -> {}
        }
    }
}
