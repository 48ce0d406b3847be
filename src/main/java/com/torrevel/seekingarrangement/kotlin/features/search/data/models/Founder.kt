/*
 * Wraps a single nullable Boolean flag that is null when omitted.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Founder(
    val value: Boolean? = null,
)
