/*
 * Holds two nullable flags, enabled and value, both defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Social(
    val enabled: Boolean? = null,
    val value: Boolean? = null
)
