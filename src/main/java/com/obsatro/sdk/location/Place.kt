package com.obsatro.sdk.location

/**
 * A place.
 *
 * @param coordinate of this place.
 * @param name of this place.
 * @param address of this place.
 * @param entryPoints of this place, if available.
 */
public data class Place(
    val coordinate: GeoPoint,
    val name: String = "",
    val address: Address? = null,
    val entryPoints: List<EntryPoint> = emptyList()
)
