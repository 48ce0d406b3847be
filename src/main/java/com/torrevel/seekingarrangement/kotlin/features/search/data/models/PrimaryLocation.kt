/*
 * Groups location properties that are all nullable and default to null, so any subset can be
 * supplied and the rest stay null.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

/**
 * currency_type is typed Any?, so callers must check its runtime type before use; geodist_km and
 * geodist_miles are separate whole Int values with no conversion between them here.
 */
data class PrimaryLocation(
    val city: String? = null,
    val country: String? = null,
    val country_code: String? = null,
    val currency_type: Any? = null,
    val geodist_km: Int? = null,
    val geodist_miles: Int? = null,
    val is_primary: Boolean? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val name: String? = null,
    val region: String? = null,
    val uid: String? = null,
    val zip: String? = null
)
