/*
 * Holds a save-search reply with nullable message, status and JSON metadata.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models

import com.google.gson.JsonObject

data class SaveNewSearchResponse(
    val message: String? = null,
    val metadata: JsonObject? = null,
    val status: String? = null
)
