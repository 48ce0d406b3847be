/*
 * Mutable state for a paged viewed-me list: a page counter starting at 1, sort key, refresh and
 * pagination flags, nullable nag-step fields, an ArrayList of InterestModel items, and two unread
 * counters starting at 0.
 */
package com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels

import com.torrevel.seekingarrangement.kotlin.features.interests.domain.model.InterestModel

data class ViewedMeState(
    var pageNumber : Int = 1,
    var sortBy : String = "",
    var isPullRefresh : Boolean = false,
    var paginating : Boolean = false,
    var pageData : Boolean = false,
    var showNagSteps: Boolean? = false,
    var currentNagStep : String? = "",
    var percentageCompleted : Int? = 0,
    var data : MutableList<InterestModel>? = ArrayList(),
    var unreadViewedMeCount : Int = 0,
    var unreadFavMeCount : Int = 0,
)
