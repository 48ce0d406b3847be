package com.obsatro.sdk.geojson.feature

import com.obsatro.sdk.geojson.GeoJsonObject
import com.obsatro.sdk.location.GeoBoundingBox

/**
 * FeatureCollection is composed of a list of features and optional bounding box.
 *
 * @param features the list of features.
 * @param boundingBox the bounding box of the FeatureCollection.
 */
public data class FeatureCollection(
    val features: List<Feature> = emptyList(),
    override val boundingBox: GeoBoundingBox? = null,
) : GeoJsonObject
