/*
 * Looks up the conversation ID between the user and another member by calling SaService with named
 * arguments and returning its FetchUserConversationIdDto as is.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds.FetchUserConversationIdDto
import com.torrevel.seekingarrangement.kotlin.features.message.domain.repository.FetchConversationIdRepository
import javax.inject.Inject

class FetchConversationIdRepositoryImpl @Inject constructor (val saService: SaService): FetchConversationIdRepository {
    /**
     * Suspends until the service answers. There is no fallback, so a thrown error reaches the
     * caller.
     */
    override suspend fun fetchConversationID(uid: String, memberId: String): FetchUserConversationIdDto {
        return saService.fetchConversationId(
            uid = uid,
            memberId = memberId
        )
    }

}
