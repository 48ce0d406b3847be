/*
 * Declares the suspending data operations for messages: fetching a user's message list with
 * optional query parameters, and acknowledging a red shield on one message.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import java.util.HashMap

interface LegacyMessagesRepository {
    suspend fun getMessagesList(uid: String, query: HashMap<String, Any>?): MessagesResponseDto

    suspend fun acknowledgeRedShield(
        uid: String,
        conversationUid: String,
        messageUid: String
    ): String
}
