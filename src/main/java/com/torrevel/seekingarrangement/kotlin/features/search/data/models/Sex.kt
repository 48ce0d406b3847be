/*
 * Pairs an id with a value, both nullable strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Sex(
    val id: String? = null,
    val value: String? = null
)
