/*
 * Location record whose fields are all nullable Strings defaulting to null, flags and coordinates
 * included; toLocationModel parses is_primary, lat and lon.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto

data class Location(
    val city: String? = null,
    val country: String? = null,
    val created_at: String? = null,
    val is_primary: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val name: String? = null,
    val region: String? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    val zip: String? = null
)
