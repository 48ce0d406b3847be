/*
 * Pairs two nullable flags, enabled and value, both defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Linkedin(
    val enabled: Boolean? = null,
    val value: Boolean? = null
)
