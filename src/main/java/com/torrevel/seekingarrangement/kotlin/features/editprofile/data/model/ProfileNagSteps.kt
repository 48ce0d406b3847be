/*
 * Tracks profile completion: completed and missing step names, how many remain, a percentage and a
 * Status.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class ProfileNagSteps(
    val completed: List<String>? = null,
    val left_count: Int? = null,
    val missing: List<String>? = null,
    val percentage: Int? = null,
    val status: Status? = null
)
