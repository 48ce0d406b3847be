/*
 * Holds one snapshot of settings values as an immutable data class; every field has a default, so
 * callers can pass any subset by name.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models

/**
 * Most fields are nullable and default to null, meaning no value was given; the four Int fields
 * default to 0 instead, so a missing value looks the same as an explicit 0.
 */
data class NotificationSettingsModel(
    val onlineStatus: String? = null,
    val viewSomeone : String? = null,
    val favSomeone : String? = null,
    val joinDate: String? = null,
    val showInFeeds : Boolean? = null,
    val showRecentLocation : String? = null,
    val messageMobile: String? = null,
    val favoriteMobile: String? = null,
    val profileMobile: String? = null,
    val messageEmail: String? = null,
    val profileEmail: String? = null,
    val favoriteEmail: String? = null,
    val moderateContentEmail: String? = null,
    val verificationRequests: String? = null,
    val newMembersMatches: String? = null,
    val specialEvents: String? = null,
    val newsUpdates: String? = null,
    val offersPromotions: String? = null,
    val videochatBlock : Int = 0,
    val videochatConversed : Int = 0,
    val videochatSound : Int = 0,
    val unitMeasurement: Int = 0,
    val isWeightVisible : Boolean? = null,
)
