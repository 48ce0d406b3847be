/*
 * Pairs a nullable enabled flag with a nullable list of UnableReason entries.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.common.metadata

data class VideoState(
    val enabled: Boolean? = null,
    val unable_reasons: List<UnableReason>? = null,
)
