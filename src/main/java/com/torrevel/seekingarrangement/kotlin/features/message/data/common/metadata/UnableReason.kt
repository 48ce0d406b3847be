/*
 * Pairs a nullable numeric code with a nullable text reason.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata

data class UnableReason(
    val unable_code: Int? = null,
    val unable_reason: String? = null,
)
