/*
 * Checks SeekingParamsEncoder.getSeekingParamsHashMap, which turns a SeekingFiltersInitial into
 * the discover call's query map. Set values appear under hyphenated or snake-case keys. Unset
 * filters and the non-saved location markers are left out.
 */
package com.torrevel.seekingarrangement.discover

import com.torrevel.seekingarrangement.kotlin.features.discover.data.common.SeekingParamsEncoder
import com.torrevel.seekingarrangement.kotlin.features.discover.domain.models.SeekingFiltersInitial
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The Discover filters become the query of the discover call. */
class DiscoverFilterParamsTest {

    @Test
    fun filtersBecomeQueryParametersLeavingOutUnsetOnes() {
        // Women only, radius 50, ages 25 to 40, and a location with coordinates, a city and the
        // saved location "loc-2".
        val picked = SeekingParamsEncoder.getSeekingParamsHashMap(
            SeekingFiltersInitial(radius = 50, minAge = 25, maxAge = 40, isFemaleSelected = true,
                location = PersistFilteredLocation().apply {
                    latitude = "40.5"; longitude = "-74.25"; city = "New York"; userLocation = "loc-2"
                })
        )
        assertEquals(50, picked["radius"])
        assertEquals(25, picked["min-age"])
        assertEquals(40, picked["max-age"])
        // The selected sex is sent as the string "1". The unselected sex gets no key at all, not
        // "0".
        assertEquals("1", picked["female"])
        assertFalse(picked.containsKey("male"))
        // The latitude is given as the string "40.5" but comes out as the Double 40.5.
        assertEquals(40.5, picked["lat"])
        assertEquals("New York", picked["city"])
        assertEquals("loc-2", picked["user_location"])

        // GPS ("1") and "other place" ("0") are not saved locations: no user_location is sent.
        val gps = SeekingParamsEncoder.getSeekingParamsHashMap(
            SeekingFiltersInitial(location = PersistFilteredLocation().apply { userLocation = "1" })
        )
        // No latitude is set in this filter either, so lat is left out just like the other unset
        // fields.
        assertFalse(gps.containsKey("user_location"))
        assertFalse(gps.containsKey("lat"))
    }
}
