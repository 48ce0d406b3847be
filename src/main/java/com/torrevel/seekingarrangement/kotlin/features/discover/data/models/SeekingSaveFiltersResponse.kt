/*
 * Holds a save-filters reply: message, status and raw JSON metadata, each nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models

import com.google.gson.JsonObject

data class SeekingSaveFiltersResponse(
    val message: String? = null,
    val metadata: JsonObject? = null,
    val status: String? = null
)
