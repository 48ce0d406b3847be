/*
 * Holds location and age filter values. Coordinates are kept as strings, while the ages and the
 * radius are Ints that default to 0 instead of null.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.data.models.seekingprofile

data class FilterData(
    val city: String?=null,
    val country: String?=null,
    val lat: String?=null,
    val lon: String?=null,
    val `max-age`: Int=0,
    val `min-age`: Int=0,
    val radius: Int=0,
    val region: String?=null,
    val male: String?=null,
    val female: String?=null,
    val user_location: String?=null
)
