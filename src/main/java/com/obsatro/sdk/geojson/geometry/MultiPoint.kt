package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * MultiPoint represents multiple points on a map in one.
 *
 * @param points list of the points.
 * @param boundingBox the bounding box of the MultiPoint.
 */
public data class MultiPoint(
    val points: List<Point>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry, GeoJsonObject
