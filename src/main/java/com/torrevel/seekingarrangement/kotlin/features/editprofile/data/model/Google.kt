/*
 * Holds two nullable Boolean flags and a uid typed Any?, so any value fits.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Google(
    val enabled: Boolean? = null,
    val uid: Any? = null,
    val value: Boolean? = null
)
