package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * LineString represented by a list of positions.
 *
 * @param positions the list of positions.
 * @param boundingBox the bounding box of the LineString.
 */
public data class LineString(
    val positions: List<GeoJsonPosition>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry, GeoJsonObject
