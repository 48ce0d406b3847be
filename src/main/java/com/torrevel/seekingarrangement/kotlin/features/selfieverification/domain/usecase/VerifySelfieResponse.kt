/*
 * Holds the approval flag and response JSON, defaulting to unapproved and empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.usecase

import org.json.JSONObject

data class VerifySelfieResponse(
    val approved: Boolean = false,
    val data: JSONObject = JSONObject()
)
