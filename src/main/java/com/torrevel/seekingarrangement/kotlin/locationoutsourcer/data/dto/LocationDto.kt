package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel

/**
 * The location search response: {data:[{placeID, city, region, country, latitude, longitude,
 * locationProcessed, view, locationType}]}.
 */
data class LocationDto(
    val data: List<LocationDataDto>
)

data class LocationDataDto(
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

fun LocationDataDto.toLocationModel(): LocationSearchModel = LocationSearchModel(
    placeID = placeID,
    city = city,
    region = region,
    country = country,
    latitude = latitude,
    longitude = longitude,
    locationProcessed = locationProcessed,
    view = view,
    locationType = locationType
)
