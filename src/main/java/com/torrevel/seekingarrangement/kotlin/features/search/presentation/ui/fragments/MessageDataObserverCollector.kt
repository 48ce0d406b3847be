/*
 * Turns the outcome of sending a chat message into UI feedback: on Error or Success it dismisses
 * the send dialog, shows an error or success snackbar, then calls setDefaultChatMessageObserver on
 * the view model; every other state is ignored.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments

import com.torrevel.seekingarrangement.R
import com.torrevel.seekingarrangement.kotlin.common.BarType
import com.torrevel.seekingarrangement.kotlin.common.CommonFunctions
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SendChatMessageState
import kotlinx.coroutines.flow.FlowCollector

internal class MessageDataObserverCollector(private val fragment: SearchFragmentNew) :
    FlowCollector<SendChatMessageState> {
    override suspend fun emit(sendMessageState: SendChatMessageState) {
        when (sendMessageState) {
            is SendChatMessageState.Error -> {
                // Any exception from dismissing the dialog is swallowed so the snackbar and the
                // view model call below still run.
                try {
                    fragment.dialogSendMessage?.dismiss()
                } catch (e: Exception) {
                }
                // requireView throws IllegalStateException if the fragment has no view when this
                // state arrives.
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    sendMessageState.errorMessage,
                    BarType.ERROR
                )
                fragment.messageConversationViewModel.setDefaultChatMessageObserver()
            }

            is SendChatMessageState.Success -> {
                // Dismissal is guarded the same way as in the Error branch; a null dialog is
                // skipped by the safe call.
                try {
                    fragment.dialogSendMessage?.dismiss()
                } catch (e: Exception) {
                }
                CommonFunctions.seekingSnackBar(
                    fragment.requireView(),
                    fragment.getString(R.string.message_sent_success),
                    BarType.SUCCESS
                )
                fragment.messageConversationViewModel.setDefaultChatMessageObserver()
            }

            else -> {}
        }
    }
}
