package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.Optional

// GraphQL input type `SettingsParams`.
data class SettingsParams(
  val setting_hide_activity: Optional<String?> = Optional.Absent,
  val setting_hide_activity_online_status: Optional<String?> = Optional.Absent,
  val setting_hide_activity_view: Optional<String?> = Optional.Absent,
  val setting_hide_activity_favorite: Optional<String?> = Optional.Absent,
  val setting_hide_profile: Optional<String?> = Optional.Absent,
  val setting_hide_profile_information: Optional<String?> = Optional.Absent,
  val setting_hide_registration_date: Optional<String?> = Optional.Absent,
  val setting_hide_recent_location: Optional<String?> = Optional.Absent,
  val setting_hide_premium_status: Optional<String?> = Optional.Absent,
  val is_admin: Optional<Boolean?> = Optional.Absent,
)
