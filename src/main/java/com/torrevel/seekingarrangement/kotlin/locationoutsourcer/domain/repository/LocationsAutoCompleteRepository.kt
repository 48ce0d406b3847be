/*
 * Declares the suspend call that returns autocomplete locations for a query and view.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.repository

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto.LocationDto

interface LocationsAutoCompleteRepository {

    suspend fun fetchLocations(query: String, view: String): LocationDto
}
