/*
 * Declares Retrofit suspend endpoints for conversations: inbox filters are read into a DTO and
 * saved by posting a map body that returns raw response text, while the message list is fetched
 * with each map entry sent as a query parameter.
 */
package com.torrevel.seekingarrangement.kotlin.common.remotedatasource

import com.torrevel.seekingarrangement.kotlin.features.message.data.model.MessagesResponseDto
import com.torrevel.seekingarrangement.kotlin.features.messages.messagingsls.data.dto.InboxFiltersDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MessagingSlsService {

    @GET("conversations/inbox-filter")
    suspend fun getInboxFilters(): InboxFiltersDto

    @POST("conversations/inbox-filter")
    suspend fun saveInboxFilters(@Body body: HashMap<String, Any>): String

    @GET("conversations")
    suspend fun getMessagesList(@QueryMap query: HashMap<String, Any>): MessagesResponseDto
}
