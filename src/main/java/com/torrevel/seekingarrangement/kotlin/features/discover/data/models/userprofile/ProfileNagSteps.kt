/*
 * Tracks profile completion as completed and missing step names, a count of steps left, a
 * percentage and a per-section Status.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

data class ProfileNagSteps(
    val completed: List<String>? = null,
    val left_count: Int? = null,
    val missing: List<String>? = null,
    val percentage: Int? = null,
    val status: Status? = null
)
