/*
 * Holds one location autocomplete result; every field is nullable and defaults to null, so callers
 * can fill any subset.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models

data class LocationSearchModel(
    val placeID: String? = null,
    val city: String? = null,
    val region: String? = null,
    val country: String? = null,

    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationProcessed: String? = null,
    val view: String? = null,
    val locationType: String? = null
)
