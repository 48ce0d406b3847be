/*
 * Groups four status holders, each defaulting to an instance with an empty status instead of null.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.searchablenagbar

data class DisplayData(
    val location: Location? = Location(""),
    val profilePic: ProfilePic? = ProfilePic(""),
    val settings: Settings? = Settings(""),
    val username: Username? = Username("")
)
