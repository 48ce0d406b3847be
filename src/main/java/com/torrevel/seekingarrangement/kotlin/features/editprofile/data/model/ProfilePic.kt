/*
 * Photo record holding a default photo uid, a revision and size strings, each nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class ProfilePic(
    val default_photo_uid: String? = null,
    val revision: String? = null,
    val sizes: List<String>? = null,
)
