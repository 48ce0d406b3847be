package com.torrevel.seekingarrangement.kotlin.features.messages.presentation.adapters

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

/**
 * Callbacks the adapter calls with the tapped row's model: a row tap, an avatar tap and a shield
 * tap.
 */
interface MessagesListInteraction {
    fun openChat(item: MemberInfoAndConversationUidModel)
    fun openMemberProfile(item: MemberInfoAndConversationUidModel)
    fun redShield(item: MemberInfoAndConversationUidModel)
}
