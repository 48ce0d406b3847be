/*
 * Holds a mutable location whose defaults are zero coordinates and an empty location string.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

data class CurrentLocationData(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var userLocation: String = ""
)
