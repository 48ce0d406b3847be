/*
 * Holds one nullable Int for each profile section, from appearance through photos, all null by
 * default.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.userprofile

data class Status(
    val appearance: Int? = null,
    val basic: Int? = null,
    val description: Int? = null,
    val location: Int? = null,
    val personal: Int? = null,
    val photos: Int? = null
)
