/*
 * The reply to deleting a sender's chat photo. Every field is nullable and defaults to null, so
 * readers must null-check each one.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.Response

data class DeleteSenderChatPhotoDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
