package com.obsatro.sdk.geojson.feature

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.geojson.geometry.Geometry
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * Feature object with geometry defining its shape, properties with its data and optional bounding box.
 *
 * @param geometry the geometry of the feature.
 * @param properties the properties of the feature.
 * @param boundingBox the bounding box of the feature.
 */
public data class Feature(
    val geometry: Geometry?,
    val properties: Properties?,
    override val boundingBox: GeoBoundingBox? = null,
) : GeoJsonObject
