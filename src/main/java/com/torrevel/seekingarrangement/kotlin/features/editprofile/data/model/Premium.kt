/*
 * Wraps a single nullable Boolean value, which is null when not supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Premium(
    val value: Boolean? = null
)
