/*
 * Holds message and status strings plus a Response whose valid flag carries the check result.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailvalidity

data class EmailValidityModel(
    val message: String,
    val response: Response,
    val status: String
)
