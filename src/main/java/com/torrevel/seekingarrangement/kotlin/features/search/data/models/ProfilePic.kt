/*
 * Holds two nullable String fields, original and original2x, both defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class ProfilePic(
    val original: String? = null,
    val original2x: String? = null
)
