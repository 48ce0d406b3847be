/*
 * Holds an id, value and description as nullable strings that default to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class AttributeDtoModel(
    val id: String? = null,
    val value: String? = null,
    val description: String? = null,
)
