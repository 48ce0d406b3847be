/*
 * Suspending delete of a conversation, identified by the caller uid and conversationUserId.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

interface DeleteUserConversationRepository {
    suspend fun deleteUserConversation(uid: String, conversationUserId: String): String
}
