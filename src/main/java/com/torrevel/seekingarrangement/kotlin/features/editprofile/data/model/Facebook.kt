/*
 * Holds two nullable Boolean flags, both null unless supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Facebook(
    val enabled: Boolean? = null,
    val value: Boolean? = null
)
