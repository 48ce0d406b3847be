package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.geojson.position.GeoJsonPosition
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * Point on a map represented by a position.
 *
 * @param position the position of the Point.
 * @param boundingBox the bounding box of the Point.
 */
public data class Point(
    val position: GeoJsonPosition,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry, GeoJsonObject
