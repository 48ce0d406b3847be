package com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.usecase

import com.torrevel.seekingarrangement.NotificationSettingsQuery
import com.torrevel.seekingarrangement.kotlin.features.settings.main.domain.models.NotificationSettingsModel

/**
 * Accepts a null receiver. A missing settings block or profile gives empty strings, false or 0
 * instead of throwing.
 */
internal fun NotificationSettingsQuery.NotificationSettings?.toNotificationSettingsModel(): NotificationSettingsModel {
    return NotificationSettingsModel(

        settingsOnlineStatus = this?.profile?.setting_hide_activity_online_status.orEmpty(),
        settingsHideProfileView = this?.profile?.setting_hide_activity_view.orEmpty(),
        settingsActivityFavorite = this?.profile?.setting_hide_activity_favorite.orEmpty(),
        settingsDateRegistration = this?.profile?.setting_hide_registration_date.orEmpty(),
        settingsUnlistProfile = this?.profile?.setting_hide_profile ?: false,
        settingsLocation = this?.profile?.setting_hide_recent_location.orEmpty(),
        alertsViews = this?.message_mobile.toString(),
        alertsGift = this?.favorite_mobile.toString(),
        alertsMessage = this?.profile_mobile.toString(),
        emailMail = this?.message_email.toString(),
        emailFavorites = this?.profile_email.toString(),
        emailPromotions = this?.favorite_email.toString(),
        emailEvents = this?.moderate_content_email.toString(),
        emailMatches = this?.verification_requests.toString(),
        emailNotices = this?.new_members_matches.toString(),
        emailSpecialEvents = this?.special_events.toString(),
        emailNewsUpdated = this?.news_updates.toString(),
        emailOffers = this?.offers_promotions.toString(),
        videoChatBlocked = this?.videochat_block ?: 0,
        videoChatMute = this?.videochat_sound ?: 0,
        videoChatRecord = this?.videochat_conversed ?: 0,
        measurement = this?.profile?.preferred_unit ?: 0,
        showWeight = this?.profile?.setting_hide_weight == "0"
    )
}
