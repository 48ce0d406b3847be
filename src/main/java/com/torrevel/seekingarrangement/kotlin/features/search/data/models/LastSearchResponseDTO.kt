/*
 * Response envelope with nullable fields defaulting to null; metadata stays an untyped Gson
 * JsonObject.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

import com.google.gson.JsonObject

data class LastSearchResponseDTO(
    val status: String? = null,
    val message: String? = null,
    val response: LastSearchResponse? = null,
    val metadata: JsonObject? = null
)
