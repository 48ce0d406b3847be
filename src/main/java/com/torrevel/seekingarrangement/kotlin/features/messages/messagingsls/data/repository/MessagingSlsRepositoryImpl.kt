/*
 * Implements the messaging repository by passing each suspend call straight to the injected
 * MessagingSlsService, with no mapping, caching or error handling, so any exception the service
 * throws reaches the caller unchanged.
 */
package com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.repository

import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.MessagingSlsService
import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.dto.InboxFiltersDto
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.domain.repository.MessagingSlsRepository

import java.util.HashMap

import javax.inject.Inject

class MessagingSlsRepositoryImpl @Inject constructor(
    private val messagingSlsService: MessagingSlsService
) : MessagingSlsRepository {

    /**
     * Passes the caller's query map through untouched.
     */
    override suspend fun getMessagesList(query: HashMap<String, Any>): MessagesResponseDto =
        messagingSlsService.getMessagesList(query)

    override suspend fun getInboxFilters(): InboxFiltersDto =
        messagingSlsService.getInboxFilters()

    /**
     * Returns the service's String reply as is, without parsing it.
     */
    override suspend fun saveInboxFilters(body: HashMap<String, Any>): String =
        messagingSlsService.saveInboxFilters(body)


}
