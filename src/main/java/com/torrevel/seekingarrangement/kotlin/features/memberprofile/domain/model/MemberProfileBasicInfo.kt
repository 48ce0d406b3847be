/*
 * Groups a member's profile attributes and photo lists into one value with no logic.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

/**
 * viewPagePhotoPosition defaults to 1, not 0, and both photo lists default to empty.
 */
data class MemberProfileBasicInfo(
    var profileAttributes: MemberProfileAttributes = MemberProfileAttributes(),
    var photoList: List<MemberProfilePhoto> = emptyList(),
    var photoCountPrivate: Int = 0,
    var isVisible: Boolean = false,
    var viewPagePhotoPosition: Int = 1,
    val hasMinOneApprovedPhoto: String = "",
    val photosWithOrder: List<MemberProfilePhoto> = emptyList()
)
