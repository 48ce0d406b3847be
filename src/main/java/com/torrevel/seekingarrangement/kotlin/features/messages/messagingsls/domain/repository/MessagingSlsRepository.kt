/*
 * Declares suspend operations for reading the message list and for reading or saving inbox
 * filters, so callers must invoke them from a coroutine; the maps carry untyped request values.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.dto.InboxFiltersDto

import java.util.HashMap

interface MessagingSlsRepository {

    suspend fun getMessagesList(query: HashMap<String, Any>): MessagesResponseDto

    suspend fun getInboxFilters(): InboxFiltersDto

    suspend fun saveInboxFilters(body: HashMap<String, Any>): String

}
