/*
 * Wraps a single nullable Boolean value, null when not supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class CollegeMember(
    val value: Boolean? = null,
)
