/*
 * Holds a mutable city and country code, both nullable and null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class Location(
    var city: String? = null,
    var countryCode: String? = null
)
