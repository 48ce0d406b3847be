/*
 * Fetches the user's conversation list by sending uid and the caller's query map to
 * SaService.getConversations and returning the MessagesResponseDto unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.MessageRepository
import java.util.HashMap
import javax.inject.Inject

class MessageRepositoryImpl @Inject constructor(val saService: SaService) : MessageRepository {

    /**
     * Adds no keys of its own, so every query parameter must already be in queryMap.
     */
    override suspend fun getMessagesList(uid: String, queryMap: HashMap<String, Any>): MessagesResponseDto {
        return saService.getConversations(
            uid = uid,
            queryMap = queryMap
        )
    }

}
