/*
 * Callback ChatListAdapter uses to report a row tap, with its position at tap time, and an avatar
 * tap, without a position.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

interface ChatMessagesItemClick {
    fun onChatItemClicked(
        conversation: MemberInfoAndConversationUidModel,
        position: Int,
    )
    fun onImageToProfileRedirectionClicked(conversation: MemberInfoAndConversationUidModel)
}
