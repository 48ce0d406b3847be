package com.obsatro.sdk.geojson.geometry

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * GeometryCollection represents multiple geometries in one.
 *
 * @param geometries list of geometries.
 * @param boundingBox the bounding box of the GeometryCollection.
 */
public data class GeometryCollection(
    val geometries: List<Geometry>,
    override val boundingBox: GeoBoundingBox? = null,
) : Geometry, GeoJsonObject
