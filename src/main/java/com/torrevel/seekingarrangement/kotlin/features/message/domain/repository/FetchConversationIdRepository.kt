/*
 * Suspending lookup of the conversation id between the caller uid and a member, returned as a
 * FetchUserConversationIdDto.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds.FetchUserConversationIdDto

interface FetchConversationIdRepository {
    suspend fun fetchConversationID(
        uid: String,
        memberId: String
    ): FetchUserConversationIdDto
}
