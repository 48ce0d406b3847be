package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.repository

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.common.RemoteApiService
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto.LocationDto
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.repository.LocationsAutoCompleteRepository
import javax.inject.Inject

class LocationsAutoCompleteRepositoryImpl @Inject constructor(
    private val remoteApiService: RemoteApiService
) : LocationsAutoCompleteRepository {

    override suspend fun fetchLocations(query: String, view: String): LocationDto =
        remoteApiService.fetchLocations(query, view)
}
