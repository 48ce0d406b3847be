/*
 * Fetches notificationSettings, which takes no arguments, and parses it into Data, then
 * NotificationSettings, then Profile. Apollo sends document() and writes no variables for it, then
 * decodes the reply with adapter(); rootField() repeats the selection tree under the Query root.
 * Each name selected in OPERATION_DOCUMENT has a property of the same name here, so the document,
 * these classes and the response adapter change together.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.NotificationSettingsQuery_ResponseAdapter
import com.torrevel.seekingarrangement.selections.NotificationSettingsQuerySelections

class NotificationSettingsQuery() : Query<NotificationSettingsQuery.Data> {
  /**
   * The class has no properties, so every instance equals every other one. For example,
   * NotificationSettingsQuery() == NotificationSettingsQuery() is true.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing by class gives all equal instances the same hash, as the equals contract requires.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written, so the variables object the caller builds stays empty.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation takes no variables.
  }

  override fun adapter(): Adapter<Data> = NotificationSettingsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Query.type
  )
  .selections(selections = NotificationSettingsQuerySelections.__root)
  .build()

  data class Data(
    val notificationSettings: NotificationSettings?,
  ) : Query.Data

  /**
   * Each email, mobile and videochat setting is kept as the nullable Int the server returns.
   * Nothing here turns it into a flag.
   */
  data class NotificationSettings(
    val message_email: Int?,
    val favorite_email: Int?,
    val profile_email: Int?,
    val weekly_update_email: Int?,
    val moderate_content_email: Int?,
    val marketing_email: Int?,
    val message_mobile: Int?,
    val favorite_mobile: Int?,
    val profile_mobile: Int?,
    val verification_requests: Int?,
    val new_members_matches: Int?,
    val special_events: Int?,
    val news_updates: Int?,
    val offers_promotions: Int?,
    val videochat_block: Int?,
    val videochat_conversed: Int?,
    val videochat_sound: Int?,
    val profile: Profile?,
  )

  /**
   * Mixes two Boolean settings with String values for the finer hide settings and an Int
   * preferred_unit. Each one is null when the server returns null for it.
   */
  data class Profile(
    val setting_hide_profile: Boolean?,
    val setting_hide_activity: Boolean?,
    val setting_hide_activity_online_status: String?,
    val setting_hide_activity_view: String?,
    val setting_hide_activity_favorite: String?,
    val setting_hide_profile_information: String?,
    val setting_hide_registration_date: String?,
    val setting_hide_recent_location: String?,
    val setting_hide_premium_status: String?,
    val setting_hide_weight: String?,
    val preferred_unit: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "e3fe5eaa03c178c2634f06832c470ee746eb63f6452d88ac91f397fa9b9ec4f9"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "query NotificationSettings { notificationSettings { message_email favorite_email profile_email weekly_update_email moderate_content_email marketing_email message_mobile favorite_mobile profile_mobile verification_requests new_members_matches special_events news_updates offers_promotions videochat_block videochat_conversed videochat_sound profile { setting_hide_profile setting_hide_activity setting_hide_activity_online_status setting_hide_activity_view setting_hide_activity_favorite setting_hide_profile_information setting_hide_registration_date setting_hide_recent_location setting_hide_premium_status setting_hide_weight preferred_unit } } }"

    const val OPERATION_NAME: String = "NotificationSettings"
  }
}
