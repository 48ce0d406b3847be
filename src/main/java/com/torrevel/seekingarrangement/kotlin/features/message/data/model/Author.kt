/*
 * Identifies an author by a single nullable uid that defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Author(
    val uid: String? = null,
)
