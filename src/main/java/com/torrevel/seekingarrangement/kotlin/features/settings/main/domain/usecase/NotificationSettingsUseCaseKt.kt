/*
 * Flattens the nullable settings block of the query into NotificationSettingsModel so that no
 * field stays null. A missing block or profile gives empty strings, zeros and false throughout,
 * and notification values become strings through toString.
 */
package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.NotificationSettingsQuery
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.NotificationSettingsModel

internal fun NotificationSettingsQuery.NotificationSettings?.toNotificationSettingsModel(): NotificationSettingsModel {
    return NotificationSettingsModel(

        onlineStatus = this?.profile?.setting_hide_activity_online_status.orEmpty(),
        viewSomeone = this?.profile?.setting_hide_activity_view.orEmpty(),
        favSomeone = this?.profile?.setting_hide_activity_favorite.orEmpty(),
        joinDate = this?.profile?.setting_hide_registration_date.orEmpty(),
        showInFeeds = this?.profile?.setting_hide_profile ?: false,
        showRecentLocation = this?.profile?.setting_hide_recent_location.orEmpty(),
        messageMobile = this?.message_mobile?.toString().orEmpty(),
        favoriteMobile = this?.favorite_mobile?.toString().orEmpty(),
        profileMobile = this?.profile_mobile?.toString().orEmpty(),
        messageEmail = this?.message_email?.toString().orEmpty(),
        profileEmail = this?.profile_email?.toString().orEmpty(),
        favoriteEmail = this?.favorite_email?.toString().orEmpty(),
        moderateContentEmail = this?.moderate_content_email?.toString().orEmpty(),
        verificationRequests = this?.verification_requests?.toString().orEmpty(),
        newMembersMatches = this?.new_members_matches?.toString().orEmpty(),
        specialEvents = this?.special_events?.toString().orEmpty(),
        newsUpdates = this?.news_updates?.toString().orEmpty(),
        offersPromotions = this?.offers_promotions?.toString().orEmpty(),
        videochatBlock = this?.videochat_block ?: 0,
        videochatSound = this?.videochat_sound ?: 0,
        videochatConversed = this?.videochat_conversed ?: 0,
        unitMeasurement = this?.profile?.preferred_unit ?: 0,
        isWeightVisible = this?.profile?.setting_hide_weight == "0"
    )
}
