/*
 * Implements the legacy messages repository by delegating each call directly to `SaService` and
 * returning its result unchanged, with no caching or mapping.
 */
package com.torrevel.seekingarrangement.kotlin.features.oldmessages.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.oldmessages.domain.repository.LegacyMessagesRepository
import javax.inject.Inject

class LegacyMessagesRepositoryImpl @Inject constructor(
    val saService: SaService
) : LegacyMessagesRepository {

    override suspend fun getMessagesList(
        uid: String,
        query: HashMap<String, Any>
    ): MessagesResponseDto {
        // The uid and the query map are forwarded as named arguments.
        return saService.getMessagesList(uid = uid, query = query)
    }

    override suspend fun deleteConversation(): String {
        return saService.deleteUserConversation("", "")
    }
}
