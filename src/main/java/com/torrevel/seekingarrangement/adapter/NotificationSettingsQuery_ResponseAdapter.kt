/*
 * Converts the JSON response of NotificationSettingsQuery to and from Kotlin values, with one
 * nested adapter for each object level. Data reads the top-level "notificationSettings" key and
 * hands its object to NotificationSettings, which in turn hands its "profile" key to Profile. Each
 * fromJson starts every field at null and loops on reader.selectName over its RESPONSE_NAMES,
 * assigning by index until selectName no longer yields a handled index, and then builds the model.
 * Each toJson writes every key in RESPONSE_NAMES order, so a null value comes out as JSON null
 * rather than as a missing key.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.NotificationSettingsQuery

/**
 * Data is the entry point for the response; it reaches NotificationSettings, which in turn reaches
 * Profile.
 */
object NotificationSettingsQuery_ResponseAdapter {
  /**
   * Reads and writes only the members of the top-level data object; the enclosing braces are left
   * to the caller.
   */
  object Data : Adapter<NotificationSettingsQuery.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("notificationSettings")

    /**
     * Expects the reader to be positioned inside the data object already.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationSettingsQuery.Data {
      // Stays null when the key is absent or its value is JSON null.
      var _notificationSettings: NotificationSettingsQuery.NotificationSettings? = null
      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES and skips any key not
        // in the list. At the end of the object it gives -1, which falls to else and ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // For a JSON null, nullable() returns null before obj() would try to open an object.
          // Otherwise obj() opens the object, lets NotificationSettings read its members and then
          // closes it.
          0 -> _notificationSettings =
              NotificationSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NotificationSettingsQuery.Data(
        notificationSettings = _notificationSettings
      )
    }

    /**
     * Writes the single member of the data object; the caller supplies the enclosing braces.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationSettingsQuery.Data,
    ) {
      // The key is always written, with a JSON null value when notificationSettings is null.
      writer.name("notificationSettings")
      NotificationSettings.obj().nullable().toJson(writer, customScalarAdapters,
          value.notificationSettings)
    }
  }

  /**
   * Covers the settings object: seventeen Int fields, read and written with NullableIntAdapter,
   * plus a nested profile object delegated to Profile.
   */
  object NotificationSettings : Adapter<NotificationSettingsQuery.NotificationSettings> {
    /**
     * Indexes 0 to 16 are the Int fields, in the order the when branches below expect, and index
     * 17 is profile. Inserting a name here shifts every later index.
     */
    val RESPONSE_NAMES: List<String> = listOf("message_email", "favorite_email",
        "profile_email", "weekly_update_email", "moderate_content_email", "marketing_email",
        "message_mobile", "favorite_mobile", "profile_mobile", "verification_requests",
        "new_members_matches", "special_events", "news_updates", "offers_promotions",
        "videochat_block", "videochat_conversed", "videochat_sound", "profile")

    /**
     * Builds NotificationSettings from the members of an object the reader has already entered.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationSettingsQuery.NotificationSettings {
      // Each local begins as null, so any key the response leaves out becomes null in the result.
      // If a key appears twice, the later value overwrites the earlier one.
      var _message_email: Int? = null
      var _favorite_email: Int? = null
      var _profile_email: Int? = null
      var _weekly_update_email: Int? = null
      var _moderate_content_email: Int? = null
      var _marketing_email: Int? = null
      var _message_mobile: Int? = null
      var _favorite_mobile: Int? = null
      var _profile_mobile: Int? = null
      var _verification_requests: Int? = null
      var _new_members_matches: Int? = null
      var _special_events: Int? = null
      var _news_updates: Int? = null
      var _offers_promotions: Int? = null
      var _videochat_block: Int? = null
      var _videochat_conversed: Int? = null
      var _videochat_sound: Int? = null
      var _profile: NotificationSettingsQuery.Profile? = null
      // Example: for {"message_email":1,"profile":null}, selectName yields 0, so _message_email
      // becomes 1. It then yields 17, and nullable() sets _profile to null. Finally -1 ends the
      // loop, leaving the other sixteen Int fields null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message_email = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _favorite_email = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _profile_email = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _weekly_update_email =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _moderate_content_email =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _marketing_email =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _message_mobile =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _favorite_mobile =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _profile_mobile =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _verification_requests =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _new_members_matches =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> _special_events =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> _news_updates =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _offers_promotions =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          14 -> _videochat_block =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> _videochat_conversed =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> _videochat_sound =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The nested object goes through Profile wrapped in obj(), which handles its braces, and
          // in nullable(), which turns a JSON null into a null Profile.
          17 -> _profile = Profile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is nullable, so the model is built even when the object holds none of the
      // expected keys, as with {}.
      return NotificationSettingsQuery.NotificationSettings(
        message_email = _message_email,
        favorite_email = _favorite_email,
        profile_email = _profile_email,
        weekly_update_email = _weekly_update_email,
        moderate_content_email = _moderate_content_email,
        marketing_email = _marketing_email,
        message_mobile = _message_mobile,
        favorite_mobile = _favorite_mobile,
        profile_mobile = _profile_mobile,
        verification_requests = _verification_requests,
        new_members_matches = _new_members_matches,
        special_events = _special_events,
        news_updates = _news_updates,
        offers_promotions = _offers_promotions,
        videochat_block = _videochat_block,
        videochat_conversed = _videochat_conversed,
        videochat_sound = _videochat_sound,
        profile = _profile
      )
    }

    /**
     * Writes each field under the same key it is read from and in RESPONSE_NAMES order, so
     * fromJson reading this output gives back the same values.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationSettingsQuery.NotificationSettings,
    ) {
      // Each name call must come directly before the value it labels. Swapping the two lines of a
      // pair would leave the writer with a name but no value, or attach a value to the wrong key.
      writer.name("message_email")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.message_email)
      writer.name("favorite_email")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favorite_email)
      writer.name("profile_email")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.profile_email)
      writer.name("weekly_update_email")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.weekly_update_email)
      writer.name("moderate_content_email")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.moderate_content_email)
      writer.name("marketing_email")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.marketing_email)
      writer.name("message_mobile")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.message_mobile)
      writer.name("favorite_mobile")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.favorite_mobile)
      writer.name("profile_mobile")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.profile_mobile)
      writer.name("verification_requests")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.verification_requests)
      writer.name("new_members_matches")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.new_members_matches)
      writer.name("special_events")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.special_events)
      writer.name("news_updates")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.news_updates)
      writer.name("offers_promotions")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.offers_promotions)
      writer.name("videochat_block")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videochat_block)
      writer.name("videochat_conversed")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.videochat_conversed)
      writer.name("videochat_sound")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videochat_sound)
      writer.name("profile")
      // Written last, mirroring index 17 in RESPONSE_NAMES; a null profile is written as JSON
      // null.
      Profile.obj().nullable().toJson(writer, customScalarAdapters, value.profile)
    }
  }

  /**
   * Covers the nested profile object, whose eleven fields mix types: two Booleans, eight Strings
   * and one Int. Each is read with the matching nullable scalar adapter.
   */
  object Profile : Adapter<NotificationSettingsQuery.Profile> {
    /**
     * Indexes 0 and 1 are Boolean, 2 to 9 are String and 10 is Int. The branch for each index uses
     * the adapter for that type, so reordering this list requires the same reordering in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("setting_hide_profile",
        "setting_hide_activity", "setting_hide_activity_online_status",
        "setting_hide_activity_view", "setting_hide_activity_favorite",
        "setting_hide_profile_information", "setting_hide_registration_date",
        "setting_hide_recent_location", "setting_hide_premium_status", "setting_hide_weight",
        "preferred_unit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NotificationSettingsQuery.Profile {
      var _setting_hide_profile: Boolean? = null
      var _setting_hide_activity: Boolean? = null
      // From here through setting_hide_weight the values are held as String, not Boolean, matching
      // the adapters used for indexes 2 to 9.
      var _setting_hide_activity_online_status: String? = null
      var _setting_hide_activity_view: String? = null
      var _setting_hide_activity_favorite: String? = null
      var _setting_hide_profile_information: String? = null
      var _setting_hide_registration_date: String? = null
      var _setting_hide_recent_location: String? = null
      var _setting_hide_premium_status: String? = null
      var _setting_hide_weight: String? = null
      var _preferred_unit: Int? = null
      // Works like the loop in NotificationSettings: unknown keys are skipped, -1 at the end of
      // the object stops the loop, and a missing key leaves its local null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setting_hide_profile =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _setting_hide_activity =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _setting_hide_activity_online_status =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _setting_hide_activity_view =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _setting_hide_activity_favorite =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _setting_hide_profile_information =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _setting_hide_registration_date =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _setting_hide_recent_location =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _setting_hide_premium_status =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _setting_hide_weight =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The only Int in this object, read with NullableIntAdapter like the settings fields
          // above.
          10 -> _preferred_unit =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No key is required; {} yields a Profile whose eleven fields are all null.
      return NotificationSettingsQuery.Profile(
        setting_hide_profile = _setting_hide_profile,
        setting_hide_activity = _setting_hide_activity,
        setting_hide_activity_online_status = _setting_hide_activity_online_status,
        setting_hide_activity_view = _setting_hide_activity_view,
        setting_hide_activity_favorite = _setting_hide_activity_favorite,
        setting_hide_profile_information = _setting_hide_profile_information,
        setting_hide_registration_date = _setting_hide_registration_date,
        setting_hide_recent_location = _setting_hide_recent_location,
        setting_hide_premium_status = _setting_hide_premium_status,
        setting_hide_weight = _setting_hide_weight,
        preferred_unit = _preferred_unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationSettingsQuery.Profile,
    ) {
      // Uses the same per-type adapters as reading, so each value keeps its JSON type: true or
      // false for the first two keys and strings for the next eight.
      writer.name("setting_hide_profile")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_profile)
      writer.name("setting_hide_activity")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_activity)
      writer.name("setting_hide_activity_online_status")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_activity_online_status)
      writer.name("setting_hide_activity_view")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_activity_view)
      writer.name("setting_hide_activity_favorite")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_activity_favorite)
      writer.name("setting_hide_profile_information")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_profile_information)
      writer.name("setting_hide_registration_date")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_registration_date)
      writer.name("setting_hide_recent_location")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_recent_location)
      writer.name("setting_hide_premium_status")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_premium_status)
      writer.name("setting_hide_weight")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_weight)
      // Profile writes no braces of its own, so the object is complete only once the caller closes
      // it.
      writer.name("preferred_unit")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.preferred_unit)
    }
  }
}
