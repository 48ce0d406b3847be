/*
 * Carries one member's flags, counts and permission strings for profile actions, gifts, wishlist
 * and private photos, as a plain value holder with no logic.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * Every property has a default, so a no-argument instance is valid; vars can be reassigned in
 * place, while vals change only through copy().
 */
data class MemberProfileActionsNotesAndGiftListModel(
    val isHide: Boolean = false,
    var statesHideUnHide: String = "",
    var isPremiumMember: Boolean = false,
    var isMemberAlreadyReported: Boolean = false,
    var isMemberBlockedAlready: Boolean = false,
    val userName: String = "",
    var displayWishlist: Boolean = false,
    var isShowCount: Boolean = false,
    var giftSentCount: String = "",
    var wishListCount: Int = 0,
    var isBdayMonth: Boolean = false,
    var memberPrivatePhotoCount: Int = 0,
    var shareUnSharePrivatePermission: String = "",
    val memberPrivatePhotoPermission: String = "",
    val isMemberPrivatePhotoPermission: Boolean = false
)
