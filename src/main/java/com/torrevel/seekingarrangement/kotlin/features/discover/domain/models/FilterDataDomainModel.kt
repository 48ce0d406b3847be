/*
 * Holds search filter values; text and coordinate fields default to empty strings, age and radius
 * to zero, and both gender flags to false.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

data class FilterDataDomainModel(
    val city:String = "",
    val country:String = "",
    val lat:String = "",
    val lon:String = "",
    val maxAge:Int = 0,
    val minAge:Int = 0,
    val radius:Int = 0,
    val region:String = "",
    val male:Boolean = false,
    val female:Boolean = false,
    val userLocation:String = ""
)
