/*
 * Deletes or hides a photo message in a chat by forwarding the user, conversation and message
 * identifiers to SaService. Both operations return the service's HideDeleteChatPhotoDto without
 * change.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto.HideDeleteChatPhotoDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.HideDeletePhotoFromChatRepository
import javax.inject.Inject

class HideDeletePhotoFromChatRepositoryImpl @Inject constructor(val saService: SaService) : HideDeletePhotoFromChatRepository {
    override suspend fun deletePhotoFromChat(
        uid: String,
        conversationUID: String,
        messagesUID: String
    ): HideDeleteChatPhotoDto {
       return saService.deletePhotoFromChat(
            uid = uid,
            conversationUID = conversationUID,
            messagesUID = messagesUID
        )
    }

    /**
     * Takes the same inputs and returns the same type as deletePhotoFromChat but calls the hide
     * endpoint, so callers pick the behaviour by choosing the method rather than by passing a
     * flag.
     */
    override suspend fun hidePhotoFromChat(
        uid: String,
        conversationUID: String,
        messagesUID: String
    ): HideDeleteChatPhotoDto {
      return saService.hidePhotoFromChat(
            uid = uid,
            conversationUID = conversationUID,
            memberUID = messagesUID
        )
    }


}
