package com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.model

import com.google.gson.JsonObject

/**
 * Data Transfer Object for the request to private photo api.
 */
data class RequestToPrivatePhotoDto(
    val status: String? = null,
    val metadata: JsonObject? = null
)
