/*
 * Holds the decoded body of a user-locations reply, with each property bound to its JSON key by
 * serialized name and metadata kept as an optional raw JSON object.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class UserLocationsDto (
    @SerializedName("message")
    val message: String,
    @SerializedName("response")
    val response: Response,
    @SerializedName("status")
    val status: String,
    @SerializedName("metadata")
    val metadata: JsonObject? = null
)
