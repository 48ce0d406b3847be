/*
 * Progress data with a Status and an untyped missing value; each field defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class ProfileNagStepsPcr(
    val completed: List<String>? = null,
    val left_count: Int? = null,
    val percentage: Int? = null,
    val status: Status? = null,
    val missing: Any? = null,
)
