/*
 * Holds the reply to hiding or deleting a chat photo, and reuses the Response type from the
 * sendmessage package.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.deletechatphoto

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.Response

data class HideDeleteChatPhotoDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
