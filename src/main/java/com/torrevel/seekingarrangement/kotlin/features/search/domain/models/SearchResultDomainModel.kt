/*
 * Holds the profile data for one search result in a mostly read-only record, with age, status and
 * last activity as strings, location nested as LocationDomainModel and badges as DrawableID
 * values.
 */
package com.torrevel.seekingarrangement.kotlin.features.search.domain.models

import com.torrevel.seekingarrangement.kotlin.common.DrawableID

/**
 * Every property has a default, so partial construction is valid; var fields can change later,
 * which alters equals and hashCode, and copy shares the same badgesList instance.
 */
data class SearchResultDomainModel(
    val profilePicUrl: String = "",
    val userName: String = "",
    val sex: String = "",
    var isFeaturedMembers: Boolean = false,
    var memberUid: String = "",
    val photoCount: Int = 0,
    val location: LocationDomainModel = LocationDomainModel(),
    val age: String = "",
    val showSendGiftWishlist: Boolean = false,
    val onlineStatusDistanceUnit: String = "",
    val onlineStatus: String = "",
    val lastActive: String = "",
    val joiningDate: Boolean = true,
    val isOnline: Boolean = false,
    val isShowOnlineStatus: Boolean = false,
    val isFounder: Boolean = false,
    val isDiamond: Boolean = false,
    val isPremiumMember: Boolean = false,
    val isIdVerified: Boolean = false,
    var isFavorite: Boolean = false,
    var isAttractiveUser: Boolean = false,
    var badgesList: MutableList<DrawableID> = mutableListOf()
)
