/*
 * Implements chat-photo deletion by forwarding the user, conversation, and message IDs unchanged
 * to the injected SaService, then returning its reply as is.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto.DeleteSenderChatPhotoDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.DeletePhotoFromChatRepository
import javax.inject.Inject

class DeletePhotoFromChatRepositoryImpl @Inject constructor(
    val saService: SaService
) : DeletePhotoFromChatRepository {
    /**
     * Null IDs are passed through without checks, and any exception from the service call reaches
     * the caller.
     */
    override suspend fun deletePhotoFromChat(
        uid: String?,
        conversationUID: String?,
        messagesUID: String?
    ): DeleteSenderChatPhotoDto {
        return saService.deletePhotoFromChat(
            uid,
            conversationUID,
            messagesUID
        )
    }
}
