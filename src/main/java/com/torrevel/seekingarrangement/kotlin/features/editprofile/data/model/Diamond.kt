/*
 * Pairs two optional flags, value and verified, either of which may be null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Diamond(
    val value: Boolean? = null,
    val verified: Boolean? = null
)
