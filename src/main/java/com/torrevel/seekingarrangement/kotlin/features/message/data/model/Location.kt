/*
 * Nullable record of city, country, region, name and a String uid, each defaulting to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class Location(
    val city: String? = null,
    val country: String? = null,
    val name: String? = null,
    val region: String? = null,
    val uid: String? = null
)
