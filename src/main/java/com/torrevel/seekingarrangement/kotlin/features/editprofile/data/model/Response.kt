/*
 * Holds an optional Profile, which stays null when none is supplied.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class Response(
    val profile: Profile? = null
)
