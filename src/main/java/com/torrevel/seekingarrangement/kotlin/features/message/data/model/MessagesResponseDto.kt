/*
 * Response envelope for messages: every field is nullable and defaults to null, and metadata stays
 * an untyped Gson JsonObject.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

import com.google.gson.JsonObject

data class MessagesResponseDto(

	val message: String? = null,

	val response: Response? = null,

	val status: String? = null,

	val metadata: JsonObject? = null
)
