/*
 * Suspending send of a chat message whose fields travel in a String-to-Any inputBody, answered
 * with a SendMessageResponseDto.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.SendMessageResponseDto

import java.util.HashMap

interface SendChatMessageRepository {
    suspend fun sendChatMessage(
        uid: String,
        inputBody: HashMap<String, Any>
    ): SendMessageResponseDto
}
