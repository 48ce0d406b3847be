/*
 * Callback contract the conversation adapter uses to report taps: a row tap calls openChat and an
 * avatar tap calls openMemberProfile.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.presentation.adapters

import com.torrevel.seekingarrangement.kotlin.features.message.domain.model.MemberInfoAndConversationUidModel

interface MessagesListInteraction {
    /**
     *
     * Interface for conversation list events
     *
     */

    fun openMemberProfile(item: MemberInfoAndConversationUidModel?)

    fun openChat(item: MemberInfoAndConversationUidModel?)
}
