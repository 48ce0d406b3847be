/*
 * The domain contract for deleting a chat photo: it takes nullable IDs and suspends until a reply
 * DTO arrives.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto.DeleteSenderChatPhotoDto

interface DeletePhotoFromChatRepository {
    suspend fun deletePhotoFromChat(uid: String?, conversationUID:String?,messagesUID:String?) : DeleteSenderChatPhotoDto
}
