/*
 * A Function0 bound to a single chat photo message. When invoked, it asks the conversation view
 * model to delete or hide that photo for the current user.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments

class ShowPopUpAction(private val type: String,private val chatFragment: ChatFragment,private val conversationUID : String,private val msgId : String) : Function0<Unit> {

    /**
     * Deletes or hides the chat photo depending on [type].
     */
    override fun invoke() {
        // type must equal DELETE or HIDE exactly, including case; any other value makes the call
        // do nothing.
        if (type == "DELETE") {
            chatFragment. messageConversationViewModel.deletePhotoFromChat(
                chatFragment.metaDataViewModel.getUserUID(),
                conversationUID = conversationUID,
                messagesUID = msgId,
            )
        }else if (type == "HIDE") {
            chatFragment. messageConversationViewModel.hidePhotoFromChat(
                chatFragment.metaDataViewModel.getUserUID(),
                conversationUID = conversationUID,
                messagesUID = msgId,
            )

        }
    }
}
