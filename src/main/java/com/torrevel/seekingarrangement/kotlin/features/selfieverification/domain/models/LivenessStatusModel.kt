/*
 * Pairs message and status text with optional Response details and raw Gson metadata.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models

import com.google.gson.JsonObject

data class LivenessStatusModel(
    val message: String? = "",
    val response: Response? = null,
    val status: String? = "",
    val metadata: JsonObject? = null
)
