/*
 * Describes a photo by uid, thumbnail URL and privacy flag, all nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class AddSectionFvtPhoto(
    val isPrivate: Boolean? = null,
    val photo_uid: String? = null,
    val thumbnail_url: String? = null,
)
