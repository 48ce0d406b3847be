/*
 * Top-level search reply pairing a status string with a Data payload.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class SearchResponseDTO(
    val data: Data? = null,
    val status: String? = null
)
