/*
 * Pairs two independent nullable flags, enabled and value, both null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Social(
    val enabled: Boolean? = null,
    val value: Boolean? = null
)
