/*
 * Reacts to send-message results for an InterestsBaseFragment. On Error or Success it dismisses
 * the send dialog, shows a snackbar and then calls setDefaultChatMessageObserver on the view
 * model; null and any other state do nothing.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SendChatMessageState

import kotlinx.coroutines.flow.FlowCollector

class ChatMessageStateCollector(val fragment: InterestsBaseFragment) :
    FlowCollector<SendChatMessageState?> {
    override suspend fun emit(state: SendChatMessageState?) {
        when (state) {
            is SendChatMessageState.Error -> {
                // Dismissal is wrapped so that an exception while closing the dialog does not stop
                // the snackbar and the reset below.
                try {
                    fragment.dialogSendMessage?.dismiss()
                } catch (  _: Exception) {
                }
                // requireView throws if the fragment has no view at this point; the error text is
                // taken as-is from the state.
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    state.errorMessage,
                    BarType.ERROR
                )
                fragment.messageConversationViewModel.setDefaultChatMessageObserver()
            }

            is SendChatMessageState.Success->{
                try {
                    fragment.dialogSendMessage?.dismiss()
                } catch (  _: Exception) {
                }
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    fragment.getString(R.string.message_sent_success),
                    BarType.SUCCESS
                )
                // Both branches end with this call, made only after the outcome has been shown to
                // the user.
                fragment.messageConversationViewModel.setDefaultChatMessageObserver()
            }

            else -> {}
        }
    }

}
