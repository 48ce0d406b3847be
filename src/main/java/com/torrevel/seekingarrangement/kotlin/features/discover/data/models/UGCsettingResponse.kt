/*
 * Carries a status, a message and untyped Gson JsonObject metadata, each defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models

import com.google.gson.JsonObject

data class UGCsettingResponse(
    val message: String? = null,
    val metadata: JsonObject? = null,
    val status: String? = null
)
