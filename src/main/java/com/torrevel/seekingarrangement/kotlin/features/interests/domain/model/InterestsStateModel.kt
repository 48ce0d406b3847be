package com.torrevel.seekingarrangement.kotlin.features.interests.domain.model

/**
 * One page of an Interests tab: whether the contextual nag shows (an empty first page), the first
 * incomplete profile step and the completion percentage, the members, and the unread counts that
 * the badges show.
 */
data class InterestsStateModel(
    val showNagSteps: Boolean,
    val currentNagStep: String,
    val percentageCompleted: Int,
    val data: MutableList<InterestModel>,
    val unreadViewedMeCount: Int,
    val unreadFavMeCount: Int
)
