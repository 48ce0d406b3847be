/*
 * Top-level security questions reply with message, status, the profile-bearing response and
 * untyped Gson metadata.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.data.model.securityquestions

import com.google.gson.JsonObject

data class SecurityQuestionsDto(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null,
    val metadata: JsonObject? = null
)
