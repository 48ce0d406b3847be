/*
 * Wraps a single nullable Boolean that defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Founder(
    val value: Boolean? = null
)
