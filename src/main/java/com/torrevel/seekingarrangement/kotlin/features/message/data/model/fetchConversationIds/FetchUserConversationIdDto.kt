/*
 * Wraps the conversation lookup reply: response holds the typed data, while metadata stays an
 * untyped Gson JsonObject.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.fetchConversationIds

import com.google.gson.JsonObject

data class FetchUserConversationIdDto(
    val message: String? = null,
    val processing_time: Double? = null,
    val response: Response? = null,
    val status: String? = null,
    val metadata: JsonObject? = null
)
