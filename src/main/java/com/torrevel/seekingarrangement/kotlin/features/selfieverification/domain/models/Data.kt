/*
 * Bundles a session identifier with a callback URL and user identifier.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models

data class Data(
    val SessionId: String,
    val callbackUrl: String,
    val userUid: String
)
