/*
 * Holds an optional id and value pair, both defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Username(
    val id: String? = null,
    val value: String? = null
)
