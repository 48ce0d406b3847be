/*
 * Pairs a nullable searchable flag with its display data, both null by default.
 */
package com.torrevel.seekingarrangement.kotlin.features.editprofile.domain.model.searchablenagbar

data class IsSearchableNagbar(
    val display_data: DisplayData? = null,
    val is_searchable: Boolean? = null
)
