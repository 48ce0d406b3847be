/*
 * Holds a token string and an is_last_attempt flag; both must be passed to the constructor.
 */
package com.torrevel.seekingarrangement.kotlin.features.authflow.domain.models.emailverification

data class Response(
    val is_last_attempt: Boolean,
    val token: String
)
