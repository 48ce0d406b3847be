/*
 * Carries out the chat menu actions on a conversation or a member by forwarding each call to the
 * matching SaService method and returning its String reply unchanged. Nothing is mapped, cached or
 * caught here, so any exception thrown by the service reaches the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.ChatMenuOptionRepository
import javax.inject.Inject

class ChatMenuOptionRepositoryImpl @Inject constructor(private val saService: SaService) : ChatMenuOptionRepository {
    /**
     * Archiving and moving back to the inbox use the same service call. Which of the two happens
     * depends only on the archiveStatus value the caller passes.
     */
    override suspend fun archiveMessageConversation(uid: String, archiveStatus: String, conversationUID: String): String {
        return saService.chatMemberArchiveAndInbox(uid, archiveStatus,conversationUID)
    }

    override suspend fun moveInboxMessageConversation(
        uid: String,
        archiveStatus: String,
        conversationUID: String
    ): String {
       return saService.chatMemberArchiveAndInbox(uid, archiveStatus, conversationUID)
    }

    override suspend fun chatMemberBlock(uid: String, memberId: String): String {
        return saService.chatMemberBlock(uid, memberId)
    }

    override suspend fun chatMemberUnBlock(uid: String, memberId: String): String {
        return saService.chatMemberUnBlock(uid, memberId)
    }

    override suspend fun chatMemberHide(uid: String, memberId: String): String {
        return saService.chatMemberHide(uid, memberId)
    }

    override suspend fun chatMemberUnHide(uid: String, memberId: String): String {
        return saService.chatMemberUnHide(uid, memberId)
    }

    /**
     * Calls the private-photo permission request endpoint; the revoke method below is its
     * counterpart on the revoke endpoint.
     */
    override suspend fun chatMemberPermission(uid: String, memberId: String): String {
        return saService.chatMemberRequestPermissionPrivatePhoto(uid, memberId)
    }

    override suspend fun chatMemberRevokePermission(uid: String, memberId: String): String {
        return saService.chatMemberRevokePermissionPrivatePhoto(uid, memberId)
    }


}
