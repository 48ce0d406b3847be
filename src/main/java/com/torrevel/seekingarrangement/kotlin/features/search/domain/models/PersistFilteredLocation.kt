/*
 * Mutable data class holding a filtered location's place names and coordinates, all as strings
 * that default to empty.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

data class PersistFilteredLocation(var city : String = "", var country : String = "",
                                   var latitude : String = "",
                                   var longitude : String = "",
                                   var region : String = "",
                                   var userLocation : String = "")
