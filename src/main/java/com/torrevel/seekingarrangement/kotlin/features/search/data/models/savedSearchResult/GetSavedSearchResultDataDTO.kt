/*
 * Wraps a saved-search list reply: message, status and a nullable response payload.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult

data class GetSavedSearchResultDataDTO(
    val message: String? = null,
    val response: Response? = null,
    val status: String? = null
)
