/*
 * Same shape as Facebook: two nullable Boolean flags defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Instagram(
    val enabled: Boolean? = null,
    val value: Boolean? = null
)
