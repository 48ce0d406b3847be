/*
 * Decodes a polygon geometry whose vertices arrive as strings; POLYGON is its polymorphic
 * discriminator among GeometryShape types.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.GeometryShape
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("POLYGON")
@Serializable
internal data class PolygonGeometryGeometryJsonModel(
    val vertices: List<String>,
) : GeometryShape
