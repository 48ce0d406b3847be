/*
 * Wraps a user-profile reply: message and status strings, the nested profile Response, and
 * metadata kept as a raw Gson JsonObject.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

import com.google.gson.JsonObject

data class GetUserProfileResult(
    val message: String? = null,
    val response: Response? = null,
    val metadata: JsonObject? = null,
    val status: String? = null
)
