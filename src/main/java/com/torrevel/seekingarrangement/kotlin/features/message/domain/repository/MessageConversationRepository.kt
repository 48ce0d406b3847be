/*
 * Suspending access to one conversation: loading its messages as a UserConversationMessageDto, and
 * marking a message as read by conversation and message id, which returns a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.UserConversationMessageDto

interface MessageConversationRepository {
    suspend fun getConversationMessagesList(
        userUID: String,
        conversationUID: String,
        count: Int
    ): UserConversationMessageDto

    suspend fun markAsReadConversation(uid: String, conversationUID: String, messagesUID: String): String
}
