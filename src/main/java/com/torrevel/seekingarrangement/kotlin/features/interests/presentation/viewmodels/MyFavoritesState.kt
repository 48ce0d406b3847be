/*
 * Mutable paging and list state for the my-favorites tab: the page number starting at 1, a sort
 * key, refresh and paging flags, and the loaded items.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel

data class MyFavoritesState(
    var pageNumber: Int = 1,
    var sortBy: String = "",
    var isPullRefresh: Boolean = false,
    var paginating: Boolean = false,
    var pageData: Boolean = false,
    var data: MutableList<InterestModel>? = ArrayList()
)
