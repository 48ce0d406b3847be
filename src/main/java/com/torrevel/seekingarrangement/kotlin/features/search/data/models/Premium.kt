/*
 * Wraps a single nullable Boolean; building it with no arguments leaves value null rather than
 * false.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Premium(
    val value: Boolean? = null
)
