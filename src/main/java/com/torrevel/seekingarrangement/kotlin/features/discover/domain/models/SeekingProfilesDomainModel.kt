/*
 * Holds one member profile as plain values, with a default for every field so an instance can be
 * built with no arguments.
 */
package com.torrevel.seekingarrangement.kotlin.features.discover.domain.models

import com.torrevel.seekingarrangement.kotlin.common.DrawableID
import com.torrevel.seekingarrangement.kotlin.features.search.domain.models.LocationDomainModel

/**
 * Only badgesList and hasMemberFavoritedUser are var and can change after construction; age and
 * photoCount are strings, and photoCount defaults to "0" rather than empty.
 */
data class SeekingProfilesDomainModel(
    val age: String = "",
    val profilePicUrl: String = "",
    val sex: String = "",
    val userName: String = "",
    val photoCount: String = "0",
    val memberUid: String = "",
    val location: LocationDomainModel = LocationDomainModel(),
    val isOnline: Boolean = false,
    val isIdVerified: Boolean = false,
    val isFounder: Boolean = false,
    val isDiamond: Boolean = false,
    val isPremiumMember: Boolean = false,
    var badgesList: List<DrawableID> = arrayListOf(),
    var hasMemberFavoritedUser : Boolean = false,
    )
