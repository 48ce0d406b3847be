/*
 * Holds one nullable Boolean flag, which is null when omitted.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Premium(
    val value: Boolean? = null
)
