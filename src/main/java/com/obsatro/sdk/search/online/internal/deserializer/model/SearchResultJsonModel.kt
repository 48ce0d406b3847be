/*
 * Holds one search result decoded from JSON with kotlinx.serialization; a payload without type, id
 * or position fails to decode, while every other property falls back to null when its key is
 * absent.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.EntityType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys dist and mapcodes fill distance and mapCodes; every other property reads the key
 * matching its own name.
 */
@Serializable
internal data class SearchResultJsonModel(
    val type: String,
    val id: String,
    @SerialName("dist")
    val distance: Double? = null,
    val entityType: EntityType? = null,
    val poi: PoiJsonModel? = null,
    val address: AddressJsonModel? = null,
    val position: GeoPointJsonModel,
    @SerialName("mapcodes")
    val mapCodes: List<MapCodeJsonModel>? = null,
    val boundingBox: BoundingBoxJsonModel? = null,
    val entryPoints: List<EntryPointJsonModel>? = null,
    val fuelTypes: List<FuelTypeJsonModel>? = null,
    val chargingPark: ChargingParkJsonModel? = null,
    val dataSources: AdditionalDataSourcesJsonModel? = null,
    val detourTime: Int? = null,
    val detourOffset: Int? = null,
    val detourDistance: Int? = null,
)
