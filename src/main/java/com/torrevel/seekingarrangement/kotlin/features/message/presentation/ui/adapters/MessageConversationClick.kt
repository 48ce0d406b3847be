/*
 * Defines the callbacks the conversation adapter uses to pass taps on message rows back to its
 * host, including the tapped message and its list position where a method takes them.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import android.view.View
import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.UserMessagesModel

interface MessageConversationClick {
    fun redShieldClicked(model: UserMessagesModel, position: Int)
    fun redirectToPremiumUpgradeTapped()
    fun onReceivedTextTapped(model: UserMessagesModel, position: Int)
    fun onReceivedPhotoTapped(model: UserMessagesModel, position: Int)
    /**
     * Receives the tapped view and whether the photo belongs to the sender's side.
     */
    fun onPhotoAction(
        view: View,
        model: UserMessagesModel,
        position: Int,
        isFromSender: Boolean
    )

    fun openMemberProfile(model: UserMessagesModel)
    fun shareMemberProfilePhoto()
}
