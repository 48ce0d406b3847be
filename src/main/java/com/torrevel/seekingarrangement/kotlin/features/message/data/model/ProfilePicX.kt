/*
 * Holds several variants of one image as separate nullable strings, next to an email field, all
 * null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class ProfilePicX(
    val actual: String? = null,
    val email: String? = null,
    val original: String? = null,
    val original2x: String? = null,
    val thumb: String? = null,
    val thumb2x: String? = null
)
