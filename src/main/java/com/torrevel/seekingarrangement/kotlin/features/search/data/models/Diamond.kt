/*
 * Pairs nullable value and verified Boolean flags, each null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Diamond(
    val value: Boolean? = null,
    val verified: Boolean? = null
)
