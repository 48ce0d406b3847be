/*
 * Same fields as ProfileNagSteps, except that missing holds untyped elements rather than String
 * names.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class ProfileNagStepsMin(
    val completed: List<String>? = null,
    val left_count: Int? = null,
    val missing: List<Any>? = null,
    val percentage: Int? = null,
    val status: Status? = null
)
