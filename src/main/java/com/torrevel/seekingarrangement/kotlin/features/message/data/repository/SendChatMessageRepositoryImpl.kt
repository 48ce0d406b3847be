/*
 * Sends a chat message by passing the user ID and a caller-built body map to SaService and
 * returning its SendMessageResponseDto unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.sendmessage.SendMessageResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.SendChatMessageRepository
import java.util.HashMap
import javax.inject.Inject

class SendChatMessageRepositoryImpl @Inject constructor (val saService: SaService) : SendChatMessageRepository {
    /**
     * Adds nothing to the request, so every message field must already be in inputBody.
     */
    override suspend fun sendChatMessage(
        uid: String,
        inputBody: HashMap<String, Any>
    ): SendMessageResponseDto {
       return saService.sendChatMessage(uid, inputBody)
    }

}
