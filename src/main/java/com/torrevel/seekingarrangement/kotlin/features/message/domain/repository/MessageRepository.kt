/*
 * Suspending fetch of the message list for uid, with request parameters passed as a free-form
 * String-to-Any queryMap.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto

import java.util.HashMap

interface MessageRepository {
    suspend fun getMessagesList(
        uid: String,
        queryMap: HashMap<String, Any>
    ): MessagesResponseDto
}
