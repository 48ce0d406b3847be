/*
 * Turns the saved discover filters into API query parameters. Radius, both age bounds and
 * save=true are always sent. Gender flags and location fields are added only when they are set.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.common

import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation

/**
 * Encodes a [SeekingFiltersInitial] into a [HashMap] for use as API query parameters.
 */
object SeekingParamsEncoder {
    fun getSeekingParamsHashMap(
        seekingFiltersInitial: SeekingFiltersInitial
    ): HashMap<String, Any> {
        val paramsHashMap = HashMap<String, Any>()

        with(paramsHashMap) {
            put("radius", seekingFiltersInitial.radius)
            put("max-age", seekingFiltersInitial.maxAge)
            put("min-age", seekingFiltersInitial.minAge)
            // Sent as true on every call, no matter what the filters hold.
            put("save", true)

            // An unselected gender leaves its key out rather than sending "0".
            if (seekingFiltersInitial.isMaleSelected) {
                put("male", "1")
            }
            if (seekingFiltersInitial.isFemaleSelected) {
                put("female", "1")
            }

            val location: PersistFilteredLocation = seekingFiltersInitial.location
            if (location.latitude.isNotEmpty()) {
                put("lat", location.latitude.toDouble())
            }
            if (location.longitude.isNotEmpty()) {
                put("lon", location.longitude.toDouble())
            }
            if (location.city.isNotEmpty()) {
                put("city", location.city)
            }
            if (location.country.isNotEmpty()) {
                put("country", location.country)
            }
            if (location.region.isNotEmpty()) {
                put("region", location.region)
            }
            // Blank, "0" and "1" are all left out; for example, a userLocation of "1" adds no
            // user_location key.
            if (location.userLocation.isNotEmpty() &&
                location.userLocation != "0" && location.userLocation != "1"
            ) {
                put("user_location", location.userLocation)
            }
        }

        return paramsHashMap
    }
}
