/*
 * Declares suspending chat member and conversation actions, each keyed by the caller uid plus a
 * member or conversation id, and each returning a String.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

interface ChatMenuOptionRepository {
    suspend fun chatMemberBlock(uid: String, memberId: String): String

    suspend fun chatMemberUnBlock(uid: String, memberId: String): String

    suspend fun chatMemberRevokePermission(uid: String, memberId: String): String

    suspend fun chatMemberUnHide(uid: String, memberId: String): String

    suspend fun chatMemberHide(uid: String, memberId: String): String

    suspend fun chatMemberPermission(uid: String, memberId: String): String

    /**
     * Both conversation moves pass archiveStatus as a plain String, so callers must supply a value
     * the implementation accepts.
     */
    suspend fun moveInboxMessageConversation(
        uid: String,
        archiveStatus: String,
        conversationUID: String,
    ): String

    suspend fun archiveMessageConversation(
        uid: String,
        archiveStatus: String,
        conversationUID: String,
    ): String
}
