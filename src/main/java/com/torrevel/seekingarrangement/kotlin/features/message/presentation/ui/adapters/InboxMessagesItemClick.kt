/*
 * Callbacks the inbox adapter fires with the tapped row's model: one for a tap on the row, one for
 * its avatar.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.adapters

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

interface InboxMessagesItemClick {
    fun onInboxMessageItemTapingTapped(conversation: MemberInfoAndConversationUidModel)
    fun onImageToProfileRedirectionTapped(conversation: MemberInfoAndConversationUidModel)
}
