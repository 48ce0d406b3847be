package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `NotificationSettingsParams`.
data class NotificationSettingsParams(
  val favorite_desktop: Optional<Int?> = Optional.Absent,
  val favorite_email: Optional<Int?> = Optional.Absent,
  val favorite_mobile: Optional<Int?> = Optional.Absent,
  val marketing_email: Optional<Int?> = Optional.Absent,
  val message_desktop: Optional<Int?> = Optional.Absent,
  val message_email: Optional<Int?> = Optional.Absent,
  val message_mobile: Optional<Int?> = Optional.Absent,
  val moderate_content_email: Optional<Int?> = Optional.Absent,
  val new_members_matches: Optional<Int?> = Optional.Absent,
  val news_updates: Optional<Int?> = Optional.Absent,
  val offers_promotions: Optional<Int?> = Optional.Absent,
  val profile_desktop: Optional<Int?> = Optional.Absent,
  val profile_email: Optional<Int?> = Optional.Absent,
  val profile_mobile: Optional<Int?> = Optional.Absent,
  val special_events: Optional<Int?> = Optional.Absent,
  val verification_requests: Optional<Int?> = Optional.Absent,
  val videochat_block: Optional<Int?> = Optional.Absent,
  val videochat_conversed: Optional<Int?> = Optional.Absent,
  val videochat_sound: Optional<Int?> = Optional.Absent,
  val weekly_update_email: Optional<Int?> = Optional.Absent,
  val weekly_update_mobile: Optional<Int?> = Optional.Absent,
  val is_admin: Optional<Boolean?> = Optional.Absent,
)
