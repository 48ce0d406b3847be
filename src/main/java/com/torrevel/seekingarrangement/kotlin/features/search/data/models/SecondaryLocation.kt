/*
 * Holds one location record: address strings, Double lat and lon, and Int geodist_km and
 * geodist_miles; is_primary is typed String, not Boolean.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class SecondaryLocation(
    val is_primary: String? = null,
    val city: String? = null,
    val country_code: String? = null,
    val zip: String? = null,
    val currency_type: String? = null,
    val lon: Double? = null,
    val lat: Double? = null,
    val region: String? = null,
    val geodist_km: Int? = null,
    val geodist_miles: Int? = null,
    val uid: Int? = null,
    val name: String? = null
)
