/*
 * Location entry with city, country code and a primary flag, all as nullable strings.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

data class LocationDomainModel (var is_primary : String? = null, var city : String? = null, var country_code : String? = null)
