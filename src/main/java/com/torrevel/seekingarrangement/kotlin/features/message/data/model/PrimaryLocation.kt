/*
 * Groups a place's descriptive fields, each a nullable String that defaults to null.
 */
package com.torrevel.seekingarrangement.kotlin.features.message.data.model

data class PrimaryLocation(
    val city: String? = null,
    val country: String? = null,
    val created_at: String? = null,
    val is_primary: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val name: String? = null,
    val region: String? = null,
    val uid: String? = null,
    val updated_at: String? = null,
    val zip: String? = null
)
