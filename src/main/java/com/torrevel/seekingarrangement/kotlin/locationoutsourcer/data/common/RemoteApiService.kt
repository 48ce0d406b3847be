package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.common

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto.LocationDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The location search (autocomplete) service. view narrows the results to one country's view,
 * or "Unified" for all.
 */
interface RemoteApiService {

    @GET("location-search/{query}")
    suspend fun fetchLocations(@Path("query") query: String, @Query("view") view: String): LocationDto
}
