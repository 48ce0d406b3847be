/*
 * Holds an optional list of locations and an optional single location, both null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.common.userlocations.data.dto

data class Response(
    val locations: List<Location>?=null,
    val location: Location?=null
)
