package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * MultiPolygon represents multiple polygons in one.
 *
 * @param polygons list of Polygon.
 * @param boundingBox the bounding box of the MultiPolygon.
 */
public data class MultiPolygon(
    val polygons: List<Polygon>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry, GeoJsonObject
