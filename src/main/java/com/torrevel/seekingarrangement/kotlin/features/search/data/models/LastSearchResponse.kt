/*
 * Carries one nullable last_search string, unlike the required fields of LastSearch.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models

data class LastSearchResponse(
    val last_search: String? = null,
)
