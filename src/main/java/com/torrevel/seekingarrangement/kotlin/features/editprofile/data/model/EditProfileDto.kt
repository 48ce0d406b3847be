/*
 * Wraps a reply with a message, a status and a Response body; metadata stays an untyped Gson
 * JsonObject that is read by key.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

import com.google.gson.JsonObject

data class EditProfileDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null,
    val metadata: JsonObject? = null,
)
