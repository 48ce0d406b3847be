/*
 * Reads the messages of one conversation and marks a conversation as read. Each operation is a
 * single SaService call whose result is returned unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation.UserConversationMessageDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageConversationRepository
import javax.inject.Inject

class MessageConversationRepositoryImpl @Inject constructor (val saService: SaService): MessageConversationRepository{
    /**
     * userUID and conversationUID are passed as the service's uid and conversationID. count is not
     * checked, so a zero or negative value goes to the service as given.
     */
    override suspend fun getConversationMessagesList(userUID: String, conversationUID: String, count : Int): UserConversationMessageDto {
        return saService.getMessagesThreadList(
            uid = userUID,
            conversationID = conversationUID,
            count = count
        )
    }
    override suspend fun markAsReadConversation(uid: String, conversationUID: String, messagesUID: String): String {
        return saService.markAsReadConversation(
            uid = uid,
            conversationUID = conversationUID,
            messagesUID = messagesUID
        )
    }

}
