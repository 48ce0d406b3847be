/*
 * Gson-shaped location-search answer, plus a one-to-one mapper to the domain model; every field
 * may be absent.
 */
package com.torrevel.seekingarrangement.kotlin.locationoutsourcer.data.dto

import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.domain.models.LocationSearchModel

/**
 * The location-search answer: the places matching a query (a place name, or "lat,lon" for the
 * current position).
 */
data class LocationDto(
    val status: String? = null,
    val data: List<LocationDataDto> = listOf()
)

/**
 * Each field is nullable with a null default, so an entry missing a key still maps and carries
 * null.
 */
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

/**
 * Copies each field unchanged; nothing is defaulted or validated, so nulls reach the model as they
 * are.
 */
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
