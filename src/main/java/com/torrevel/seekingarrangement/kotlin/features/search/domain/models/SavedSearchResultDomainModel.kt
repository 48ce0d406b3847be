/*
 * Immutable saved-search entry holding the name, uid and parameters as one string.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

data class SavedSearchResultDomainModel(
    val searchedName : String = "",
    val uid : String = "",
    val params :String = ""
)
