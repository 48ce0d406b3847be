/*
 * Declares two suspending photo actions on one chat message, delete and hide, both keyed by uid,
 * conversation id and message id and both returning a HideDeleteChatPhotoDto.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto.HideDeleteChatPhotoDto

interface HideDeletePhotoFromChatRepository {
    suspend fun deletePhotoFromChat(
        uid: String,
        conversationUID: String,
        messagesUID: String
    ): HideDeleteChatPhotoDto

    suspend fun hidePhotoFromChat(
        uid: String,
        conversationUID: String,
        messagesUID: String
    ): HideDeleteChatPhotoDto
}
