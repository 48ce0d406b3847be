/*
 * Pairs two nullable flags, value and verified, both defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Diamond(
    val value: Boolean? = null,
    val verified: Boolean? = null
)
