/*
 * Holds a member's join text, verification items and background-verification labels; only
 * isVerified lacks a default, so every caller must pass it.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model

data class MemberSocialMediaModel(
    val memberSince: String = "",
    val verification: List<VerificationItem> = listOf(),
    val isVerified: Boolean,
    var backGroundVerifiedLabel: String = "",
    var backgroundVerifiedDateLabel: String = "",
    val isShowBGVerificationContent: Boolean = false,
)
