/*
 * Contract for loading a user's message list with query parameters and for deleting a
 * conversation.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto

interface LegacyMessagesRepository {
    suspend fun getMessagesList(
        uid: String,
        query: HashMap<String, Any>
    ): MessagesResponseDto

    suspend fun deleteConversation(): String
}
