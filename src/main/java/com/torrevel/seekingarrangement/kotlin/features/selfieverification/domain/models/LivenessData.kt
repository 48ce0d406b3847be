/*
 * Holds liveness-check flags and counters; every field has a default, so it can be built with no
 * arguments.
 */
package com.torrevel.seekingarrangement.kotlin.features.selfieverification.domain.models

data class LivenessData(
    val status: String = "",
    val required: Boolean = false,
    val skippable: Boolean = false,
    val forced: Boolean = false,
    val attempt: Int = 0,
    val max_attempt: Boolean = false,
    val is_profile_under_review: Boolean = false,
    val match_compare_faces: Boolean? = null
)
