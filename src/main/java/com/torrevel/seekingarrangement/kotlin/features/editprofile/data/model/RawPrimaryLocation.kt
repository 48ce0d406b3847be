/*
 * Location record whose fields are all nullable Strings, including lat, lon and is_primary, so
 * callers must parse the coordinates and the flag themselves.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.data.model

data class RawPrimaryLocation(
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
    val zip: String? = null,
)
