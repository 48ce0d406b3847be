/*
 * Holds a nullable id and value string pair, both defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class CommonModel(
    val id: String? = null,
    val value: String? = null
)
