package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * MultiLineString represents multiple lineStrings in one.
 *
 * @param lineStrings list of LineString.
 * @param boundingBox the bounding box of the MultiLineString.
 */
public data class MultiLineString(
    val lineStrings: List<LineString>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry, GeoJsonObject
