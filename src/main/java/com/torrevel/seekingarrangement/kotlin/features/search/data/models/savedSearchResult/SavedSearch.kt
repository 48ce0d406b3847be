/*
 * Describes one saved search by its display name, raw parameter string and uid, each nullable.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.data.models.savedSearchResult

data class SavedSearch(
    val name: String? = null,
    val parameter_string: String? = null,
    val uid: String? = null
)
