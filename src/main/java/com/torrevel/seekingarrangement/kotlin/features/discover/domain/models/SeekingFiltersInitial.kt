/*
 * Mutable starting filter state: radius 100, ages 18 to 60, a default location, and every
 * selection flag false.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.PersistFilteredLocation

/**
 * As a data class, its equality and copy cover all eleven properties.
 */
data class SeekingFiltersInitial(
    var radius: Int = 100,
    var minAge: Int = 18,
    var maxAge: Int = 60,
    var location: PersistFilteredLocation = PersistFilteredLocation(),
    var isGpsSelected: Boolean = false,
    var isOtherLocationSelected: Boolean = false,
    var selectedFirstLocation: Boolean = false,
    var selectedSecondLocation: Boolean = false,
    var selectedThirdLocation: Boolean = false,
    var isMaleSelected: Boolean = false,
    var isFemaleSelected: Boolean = false
)
