/*
 * Describes one user location in domain terms; every field has a default, so a bare instance means
 * blank text, not primary, and 0.0 coordinates.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.domain.model

data class UserLocationModel (
    val city: String = "",
    val country: String = "",
    val isPrimary: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val name: String = "",
    val region: String = "",
    val locationUID: String = "",
    val zip: String = ""
)
