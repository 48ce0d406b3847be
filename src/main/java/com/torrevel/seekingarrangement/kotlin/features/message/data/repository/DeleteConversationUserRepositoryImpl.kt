/*
 * Deletes a user's conversation by passing uid and conversationUserId straight to SaService and
 * returning its String reply unchanged. Any failure from the service propagates to the caller.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeleteUserConversationRepository
import javax.inject.Inject

class DeleteConversationUserRepositoryImpl @Inject constructor (val saService: SaService) : DeleteUserConversationRepository {
    override suspend fun deleteUserConversation(uid: String, conversationUserId: String): String {
        return saService.deleteUserConversation(uid, conversationUserId)
    }
}
