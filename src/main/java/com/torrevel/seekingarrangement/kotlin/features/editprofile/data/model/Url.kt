/*
 * Holds five optional URL strings, each null unless supplied at construction.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Url(
    val actual: String? = null,
    val original: String? = null,
    val original2x: String? = null,
    val thumb: String? = null,
    val thumb2x: String? = null,

    )
