/*
 * Describes a profile photo; sizes may be null or contain null entries.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class ProfilePic(
    val default_photo_uid: String? = null,
    val revision: String? = null,
    val sizes: List<String?>? = null
)
