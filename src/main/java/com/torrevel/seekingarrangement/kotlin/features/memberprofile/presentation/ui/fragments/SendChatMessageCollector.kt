/*
 * Handles the result of sending a chat message from the profile fragment. Both outcomes close the
 * progress dialog and any open message dialogs, show a snackbar and call
 * setDefaultChatMessageObserver on the conversation view model. An error shows the state's message
 * as an error snackbar. A success shows a success snackbar, switches the message button to the
 * view_cov label, calls checkConversationAvailable(true), resets the profile state and fetches the
 * member again before redrawing the list.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments

import androidx.core.content.ContextCompat
import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SendChatMessageState
import com.torrevel.seekingarrangement.kotlin.features.search.data.common.BottomSheetDialogManager
import com.torrevel.seekingarrangement.utils.CommonUtility
import kotlinx.coroutines.flow.FlowCollector

internal class SendChatMessageCollector(
    private val fragment: MemberProfileFragment
) : FlowCollector<SendChatMessageState> {
    override suspend fun emit(value: SendChatMessageState) {
        when (value) {
            is SendChatMessageState.Error -> {
                CommonUtility.dismissProgressDialog()
                // Dismissal can throw when a dialog is already gone; catching it keeps the
                // snackbar and observer reset from being skipped.
                try {
                    BottomSheetDialogManager.dismissBottomSheetDialog()
                    fragment.dialogSendMessage?.dismiss()
                } catch (e: Exception) {
                    // dialogs may already be gone
                }
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    value.errorMessage,
                    BarType.ERROR
                )
                fragment.messageConversationViewModel.setDefaultChatMessageObserver()
            }

            is SendChatMessageState.Success -> {
                CommonUtility.dismissProgressDialog()
                try {
                    BottomSheetDialogManager.dismissBottomSheetDialog()
                    fragment.dialogSendMessage?.dismiss()
                } catch (e: Exception) {
                    // dialogs may already be gone
                }
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    fragment.getString(R.string.message_sent_success),
                    BarType.SUCCESS
                )
                // Switched to the view_cov label to match the checkConversationAvailable(true)
                // call that follows.
                fragment.binding.btnMessage.text =
                    ContextCompat.getString(fragment.requireContext(), R.string.view_cov)
                fragment.memberProfileViewModel.checkConversationAvailable(true)
                fragment.messageConversationViewModel.setDefaultChatMessageObserver()

                // The reset comes before fetchMemberData, so the new fetch starts from the reset
                // state.
                fragment.memberProfileViewModel.resetState()
                fragment.fetchMemberData()
                fragment.profileAdapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }
}
