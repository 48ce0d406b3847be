/*
 * Pairs an optional numeric code with a message; either may be null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model.userconversation

data class DeniedReason(
    val code: Int? = null,
    val message: String? = null
)
