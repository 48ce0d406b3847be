/*
 * Passes each location search straight to the Retrofit service and returns its DTO unchanged; HTTP
 * and I/O exceptions reach the caller.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.repository

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.common.RemoteApiService
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto.LocationDto
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.repository.LocationsAutoCompleteRepository

class LocationsAutoCompleteRepositoryImpl(
    private val apiService: RemoteApiService
) : LocationsAutoCompleteRepository {

    /**
     * There is no mapping or caching, so each call is one request.
     */
    override suspend fun fetchLocations(query: String, view: String): LocationDto =
        apiService.fetchLocations(query, view)
}
