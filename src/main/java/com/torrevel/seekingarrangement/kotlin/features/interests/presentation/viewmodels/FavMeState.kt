/*
 * Mutable screen state for the favorited-me list: paging, sort, refresh flags, nag-step progress,
 * accumulated items and unread counts, changed in place by the view model.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel

data class FavMeState(
    var pageNumber: Int = 1,
    var sortBy: String = "",
    var isPullRefresh: Boolean = false,
    var paginating: Boolean = false,
    var pageData: Boolean = false,
    var showNagSteps: Boolean? = false,
    var currentNagStep: String? = "",
    var percentageCompleted: Int? = 0,
    var data: MutableList<InterestModel> = mutableListOf(),
    var unreadViewedMeCount: Int = 0,
    var unreadFavMeCount: Int = 0
)
