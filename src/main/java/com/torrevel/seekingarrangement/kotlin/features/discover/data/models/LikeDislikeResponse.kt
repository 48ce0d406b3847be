/*
 * Holds a like or dislike reply with message, status and raw JSON metadata.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models

import com.google.gson.JsonObject

data class LikeDislikeResponse(
    val message: String? = null,
    val metadata: JsonObject? = null,
    val status: String? = null
)
