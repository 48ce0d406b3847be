/*
 * Parses GeoJSON text with the shared serializer into its transfer form, then maps that into the
 * public GeoJsonObject model; decoding throws on malformed input.
 */
package com.obsatro.sdk.geojson

import com.obsatro.sdk.geojson.internal.GeoJsonDto
import com.obsatro.sdk.geojson.internal.GeoJsonSerialization
import com.obsatro.sdk.geojson.internal.map
import kotlinx.serialization.decodeFromString

public class GeoJsonFactory() {
    public fun fromJson(json: String): GeoJsonObject {
        return GeoJsonSerialization.json
            .decodeFromString<GeoJsonDto>(json)
            .map()
    }
}
