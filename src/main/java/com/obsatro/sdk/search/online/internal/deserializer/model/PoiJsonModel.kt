/*
 * Holds a point of interest decoded from JSON; name must be present, while any missing optional
 * field decodes to null.
 */
package com.obsatro.sdk.search.online.internal.deserializer.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PoiJsonModel(
    val name: String,
    val phone: String? = null,
    val email: String? = null,
    val brands: Set<BrandJsonModel>? = null,
    val url: String? = null,
    val categorySet: Set<CategoryJsonModel>? = null,
    val openingHours: OpeningHoursJsonModel? = null,
    val timeZone: TimeZoneJsonModel? = null,
)
