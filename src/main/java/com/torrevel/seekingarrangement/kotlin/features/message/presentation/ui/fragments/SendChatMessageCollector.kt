/*
 * Applies the result of sending a chat message to the fragment. Both an error and a success end
 * the sending style and reset the send observer. A success can also delete a stored note matching
 * the typed text, then scrolls to the newest message and refreshes the list.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.SendChatMessageState

import kotlinx.coroutines.flow.FlowCollector

class SendChatMessageCollector constructor(private val chatFragment: ChatFragment)
    : FlowCollector<SendChatMessageState> {
    override suspend fun emit(value: SendChatMessageState) {
        when (value) {
            is SendChatMessageState.None -> {


            }
            is SendChatMessageState.Error -> {
                chatFragment.sendingStyle(false)
                chatFragment.showAlertLocal(value.errorMessage, value.errorMessageDetails)
                // Resetting the observer after an error lets the next send be reported on its own.
                chatFragment.messageConversationViewModel.setDefaultChatMessageObserver()
            }
            is SendChatMessageState.Loading -> {

            }
            is SendChatMessageState.Success -> {
                chatFragment.sendingStyle(false)
                val response = value.response
                // The note is deleted only while the local model's isExistedCovId flag is set.
                if (chatFragment.localDbViewModel.commonModel.isExistedCovId) {
                    // The text is read from the input field when the success arrives, not from the
                    // response, and it is trimmed before the deletion.
                    val enterMessageStr = chatFragment.binding.sendMsgComponent.etMessage.editableText.toString().trim()
                    val conversationUID = response.conversationUID
                    chatFragment.localDbViewModel.deleteNoteWhenSentMessageText(conversationUID,enterMessageStr)
                    // Clearing the flag means later successes skip the deletion until the flag is
                    // set again.
                    chatFragment.localDbViewModel.commonModel.isExistedCovId = false
                }
                chatFragment.smoothScrollToLastMessage()
                chatFragment.messageConversationViewModel.setDefaultChatMessageObserver()
                // notifyDataSetChanged rebinds every row in the list.
                chatFragment.messageConversationAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
