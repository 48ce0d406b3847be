/*
 * Callbacks for search results: adding or removing a favorite by member ID with a flag, item
 * clicks, and message clicks that pass the result model.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.presentation.listener

import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.SearchResultDomainModel

interface SearchFilterListener {
    fun addToFavorite(memberID: String, isFavorite: Boolean)
    fun onItemClickListener(searchResultDomainModel: SearchResultDomainModel)
    fun onClickMessage(searchResultDomainModel: SearchResultDomainModel)
    fun removeFavorite(memberID: String, isFavorite: Boolean)
}
