/*
 * Carries the list of saved searches, which is null when the payload omits it.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult

data class Response(
    val savedsearches: List<SavedSearch>? = null
)
