/*
 * Converts the JSON result of the GetFavoritedMe GraphQL query to and from the GetFavoritedMeQuery
 * model classes through Apollo's Adapter interface, with one adapter object per object type in the
 * result. Reading starts at the root Data adapter and goes down through GetFavoritedMe,
 * Favorited_by and Data1 to the leaf badge, location and attribute adapters, which are combined
 * with obj(), nullable() and list() for braces, null handling and arrays. Each fromJson walks the
 * keys of its object with selectName against its own RESPONSE_NAMES list, and the position of each
 * name there must match the number of its when branch. Each toJson writes every field name and
 * then its value, in the same order as its name list. The adapters hold no state besides those
 * constant name lists, so the same objects can be reused for any number of reads and writes.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetFavoritedMeQuery

/**
 * Groups the adapters as nested objects that refer to each other by name, for example Data1 refers
 * to Badges and Badges refers to Selfie. Renaming one adapter means changing every obj() call that
 * points at it.
 */
public object GetFavoritedMeQuery_ResponseAdapter {
  /**
   * Adapter for the top-level query result. It holds a single optional field, so an object with no
   * recognised keys still produces a Data whose getFavoritedMe is null.
   */
  public object Data : Adapter<GetFavoritedMeQuery.Data> {
    /**
     * The position in this list is the number that selectName returns, so "getFavoritedMe" maps to
     * branch 0 below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getFavoritedMe")

    /**
     * Reads the keys of the current object until selectName gives a result that is not a listed
     * index, then builds Data from whatever was collected. Nothing is required here, so this
     * method never calls missingField.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Data {
      var _getFavoritedMe: GetFavoritedMeQuery.GetFavoritedMe? = null
      // Loop ends only through the else branch. If a key appears twice, the later value overwrites
      // the earlier one in the local variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around GetFavoritedMe.fromJson.
          // nullable() turns a JSON null into a Kotlin null, so it does not try to read an object.
          0 -> _getFavoritedMe = GetFavoritedMe.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never showed up, _getFavoritedMe is still null here, which is the same result
      // as an explicit JSON null.
      return GetFavoritedMeQuery.Data(
        getFavoritedMe = _getFavoritedMe
      )
    }

    /**
     * Writes only the fields of Data. The braces around them come from whatever wraps this
     * adapter, in the same way obj() does for the nested adapters.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Data,
    ) {
      // The name has to be written before its value. Swapping the two calls would leave the writer
      // with a value that has no key.
      writer.name("getFavoritedMe")
      // When value.getFavoritedMe is null, the nullable wrapper writes a JSON null, so the key
      // always appears in the output even though an absent key and a null read the same way.
      GetFavoritedMe.obj().nullable().toJson(writer, customScalarAdapters,
          value.getFavoritedMe)
    }
  }

  /**
   * Adapter for the main payload. It reads a verification flag and phase, the metadata counters,
   * the profile completion data and the list of favoriting users. All five fields are optional.
   */
  public object GetFavoritedMe : Adapter<GetFavoritedMeQuery.GetFavoritedMe> {
    /**
     * Five names map to branches 0 to 4. For example, the key "profile_nag_steps" makes selectName
     * return 3, which sends it to the Profile_nag_steps adapter. If you reorder this list,
     * renumber the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("has_verification_badge", "verification_phase",
        "metadata", "profile_nag_steps", "favorited_by")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.GetFavoritedMe {
      // Every local starts as null and only changes when its key is read. With no missingField
      // checks, an empty object {} gives a GetFavoritedMe with all five fields null.
      var _has_verification_badge: Boolean? = null
      var _verification_phase: Int? = null
      var _metadata: GetFavoritedMeQuery.Metadata? = null
      var _profile_nag_steps: GetFavoritedMeQuery.Profile_nag_steps? = null
      var _favorited_by: GetFavoritedMeQuery.Favorited_by? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts either a JSON boolean or a JSON null.
          0 -> _has_verification_badge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _verification_phase = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The nested objects use the obj().nullable() chain, so each one can be a full object or
          // a JSON null.
          2 -> _metadata = Metadata.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _profile_nag_steps = Profile_nag_steps.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _favorited_by = Favorited_by.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields are passed by name, so their order here does not need to follow RESPONSE_NAMES.
      return GetFavoritedMeQuery.GetFavoritedMe(
        has_verification_badge = _has_verification_badge,
        verification_phase = _verification_phase,
        metadata = _metadata,
        profile_nag_steps = _profile_nag_steps,
        favorited_by = _favorited_by
      )
    }

    /**
     * Writes all five keys in the order of RESPONSE_NAMES, writing null-valued fields as JSON null
     * instead of leaving them out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.GetFavoritedMe,
    ) {
      writer.name("has_verification_badge")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.has_verification_badge)
      writer.name("verification_phase")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.verification_phase)
      writer.name("metadata")
      Metadata.obj().nullable().toJson(writer, customScalarAdapters,
          value.metadata)
      writer.name("profile_nag_steps")
      Profile_nag_steps.obj().nullable().toJson(writer,
          customScalarAdapters, value.profile_nag_steps)
      writer.name("favorited_by")
      Favorited_by.obj().nullable().toJson(writer, customScalarAdapters,
          value.favorited_by)
    }
  }

  /**
   * Wrapper object whose only content is the optional user counters.
   */
  public object Metadata : Adapter<GetFavoritedMeQuery.Metadata> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Metadata {
      var _user: GetFavoritedMeQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "user" both leave _user as null.
          0 -> _user = User.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Metadata(
        user = _user
      )
    }

    /**
     * Writes the single "user" key, with a JSON null when the value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Metadata,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters,
          value.user)
    }
  }

  /**
   * Adapter for two unread counters. Both are nullable integers, so either one can be missing or
   * null without making the read fail.
   */
  public object User : Adapter<GetFavoritedMeQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("unread_favorited_me_count",
        "unread_viewed_me_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.User {
      var _unread_favorited_me_count: Int? = null
      var _unread_viewed_me_count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Branch 0 is "unread_favorited_me_count" and branch 1 is "unread_viewed_me_count", as
          // given by their order in RESPONSE_NAMES.
          0 -> _unread_favorited_me_count = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _unread_viewed_me_count = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Missing counters come through as null, not 0, so callers can tell "not sent" apart from a
      // zero count.
      return GetFavoritedMeQuery.User(
        unread_favorited_me_count = _unread_favorited_me_count,
        unread_viewed_me_count = _unread_viewed_me_count
      )
    }

    /**
     * Both counters are always written, as JSON null when they are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.User,
    ) {
      writer.name("unread_favorited_me_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.unread_favorited_me_count)
      writer.name("unread_viewed_me_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.unread_viewed_me_count)
    }
  }

  /**
   * Profile completion block. Unlike the adapters above it, both of its fields are required, so
   * the read fails when either one is missing.
   */
  public object Profile_nag_steps : Adapter<GetFavoritedMeQuery.Profile_nag_steps> {
    public val RESPONSE_NAMES: List<String> = listOf("percentage", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Profile_nag_steps {
      var _percentage: Int? = null
      var _status: GetFavoritedMeQuery.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses IntAdapter, not NullableIntAdapter, so it has no null handling for
          // "percentage". The target variable is still Int? only so the missing-key check further
          // down can detect absence.
          0 -> _percentage = IntAdapter.fromJson(reader, customScalarAdapters)
          // Status is wrapped in obj() but not nullable(), so this field has to be a JSON object.
          1 -> _status = Status.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is reached only when a key never appeared, and it stops the read with an
      // error that names that field. For example, {"percentage": 40} with no "status" key fails on
      // "status".
      return GetFavoritedMeQuery.Profile_nag_steps(
        percentage = _percentage ?: missingField(reader, "percentage"),
        status = _status ?: missingField(reader, "status")
      )
    }

    /**
     * The model types make both values non-null, so this writes a plain int and an object with no
     * null branch.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Profile_nag_steps,
    ) {
      writer.name("percentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.percentage)
      writer.name("status")
      Status.obj().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Breakdown of completion by section. All six fields are required integers.
   */
  public object Status : Adapter<GetFavoritedMeQuery.Status> {
    /**
     * The names map to branches 0 to 5 in this order: basic, appearance, personal, photos,
     * location, description.
     */
    public val RESPONSE_NAMES: List<String> = listOf("basic", "appearance", "personal", "photos",
        "location", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Status {
      var _basic: Int? = null
      var _appearance: Int? = null
      var _personal: Int? = null
      var _photos: Int? = null
      var _location: Int? = null
      var _description: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every branch uses the non-null IntAdapter, so a section value cannot be a JSON null.
          0 -> _basic = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _appearance = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _personal = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _photos = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _location = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The Elvis checks run in argument order, so only the first missing field in this list is
      // reported. For example, if both "photos" and "location" are absent, the error names
      // "photos".
      return GetFavoritedMeQuery.Status(
        basic = _basic ?: missingField(reader, "basic"),
        appearance = _appearance ?: missingField(reader, "appearance"),
        personal = _personal ?: missingField(reader, "personal"),
        photos = _photos ?: missingField(reader, "photos"),
        location = _location ?: missingField(reader, "location"),
        description = _description ?: missingField(reader, "description")
      )
    }

    /**
     * Writes all six integers in declaration order, with no null handling because the model fields
     * cannot be null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Status,
    ) {
      writer.name("basic")
      IntAdapter.toJson(writer, customScalarAdapters, value.basic)
      writer.name("appearance")
      IntAdapter.toJson(writer, customScalarAdapters, value.appearance)
      writer.name("personal")
      IntAdapter.toJson(writer, customScalarAdapters, value.personal)
      writer.name("photos")
      IntAdapter.toJson(writer, customScalarAdapters, value.photos)
      writer.name("location")
      IntAdapter.toJson(writer, customScalarAdapters, value.location)
      writer.name("description")
      IntAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Holds the list of users who favorited the current profile. Its one field is required.
   */
  public object Favorited_by : Adapter<GetFavoritedMeQuery.Favorited_by> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Favorited_by {
      var _data: List<GetFavoritedMeQuery.Data1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: obj() reads each element as an object, nullable() lets an
          // element be null, and list() reads the JSON array. The list itself has no nullable()
          // wrapper. For example, [{...}, null] gives a two-item list whose second item is null.
          0 -> _data = Data1.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty array [] passes and gives an empty list. Only a missing "data" key reaches
      // missingField.
      return GetFavoritedMeQuery.Favorited_by(
        data = _data ?: missingField(reader, "data")
      )
    }

    /**
     * Writes the array with each null element as a JSON null, which keeps the positions of the
     * elements.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Favorited_by,
    ) {
      writer.name("data")
      Data1.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.data)
    }
  }

  /**
   * One entry of the favorited-by list, describing another user. It has twenty fields and all of
   * them are optional.
   */
  public object Data1 : Adapter<GetFavoritedMeQuery.Data1> {
    /**
     * Twenty names map to branches 0 to 19. Appending a new name keeps the existing branch numbers
     * valid, but inserting one in the middle means renumbering every branch after it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uid", "is_approved", "is_premium_member",
        "is_diamond_member", "is_online", "is_background_checked", "age", "conversation_uid",
        "online_status", "photos_count", "favorites", "favorited_by", "is_interacted", "profile_pic",
        "profileviews_is_unread", "pivot", "profile_attributes", "secondary_location",
        "primary_location", "badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Data1 {
      // Several flags and the age are stored as String? and are not converted to booleans or
      // numbers anywhere in this adapter.
      var _uid: String? = null
      var _is_approved: String? = null
      var _is_premium_member: String? = null
      var _is_diamond_member: String? = null
      var _is_online: String? = null
      var _is_background_checked: String? = null
      var _age: String? = null
      var _conversation_uid: String? = null
      var _online_status: String? = null
      var _photos_count: Int? = null
      // favorites holds nullable strings and favorited_by holds nullable integers. The list and
      // its elements can each be null independently.
      var _favorites: List<String?>? = null
      var _favorited_by: List<Int?>? = null
      var _is_interacted: Int? = null
      var _profile_pic: GetFavoritedMeQuery.Profile_pic? = null
      var _profileviews_is_unread: String? = null
      var _pivot: GetFavoritedMeQuery.Pivot? = null
      var _profile_attributes: GetFavoritedMeQuery.Profile_attributes? = null
      var _secondary_location: GetFavoritedMeQuery.Secondary_location? = null
      var _primary_location: GetFavoritedMeQuery.Primary_location? = null
      var _badges: GetFavoritedMeQuery.Badges? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each scalar branch reads its value directly with the matching nullable adapter.
          0 -> _uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _is_approved = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _is_premium_member = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _is_diamond_member = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _is_online = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _is_background_checked = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          6 -> _age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _conversation_uid = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          8 -> _online_status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // photos_count is one of the few numeric fields here, read as a nullable integer.
          9 -> _photos_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // With list().nullable(), the whole field may be null and each element may be null. This
          // is the reverse of the Favorited_by chain, where only the elements can be null.
          10 -> _favorites = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // Same structure as favorites, except that the elements are read as integers.
          11 -> _favorited_by = NullableIntAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> _is_interacted = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects from here on use the obj().nullable() chain, so a JSON null becomes a
          // Kotlin null without reading braces.
          13 -> _profile_pic = Profile_pic.obj().nullable().fromJson(reader,
              customScalarAdapters)
          14 -> _profileviews_is_unread = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          15 -> _pivot = Pivot.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // profile_attributes, secondary_location and primary_location each go to their own
          // adapter, further down in this object.
          16 -> _profile_attributes = Profile_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> _secondary_location = Secondary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> _primary_location = Primary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          // Badges is the last branch, number 19. It collects the verification badge sub-objects.
          19 -> _badges = Badges.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField anywhere in this adapter, so an empty object {} gives a Data1
      // with all twenty fields null.
      return GetFavoritedMeQuery.Data1(
        uid = _uid,
        is_approved = _is_approved,
        is_premium_member = _is_premium_member,
        is_diamond_member = _is_diamond_member,
        is_online = _is_online,
        is_background_checked = _is_background_checked,
        age = _age,
        conversation_uid = _conversation_uid,
        online_status = _online_status,
        photos_count = _photos_count,
        favorites = _favorites,
        favorited_by = _favorited_by,
        is_interacted = _is_interacted,
        profile_pic = _profile_pic,
        profileviews_is_unread = _profileviews_is_unread,
        pivot = _pivot,
        profile_attributes = _profile_attributes,
        secondary_location = _secondary_location,
        primary_location = _primary_location,
        badges = _badges
      )
    }

    /**
     * Writes all twenty keys in the RESPONSE_NAMES order, each one a JSON null when its value is
     * null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Data1,
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("is_approved")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_approved)
      writer.name("is_premium_member")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.is_premium_member)
      writer.name("is_diamond_member")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.is_diamond_member)
      writer.name("is_online")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_online)
      writer.name("is_background_checked")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.is_background_checked)
      writer.name("age")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("conversation_uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.conversation_uid)
      writer.name("online_status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.online_status)
      writer.name("photos_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.photos_count)
      writer.name("favorites")
      // The nullable list wrapper writes a JSON null for a null list. For a non-null list, it
      // writes a JSON null in place of each null element.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.favorites)
      writer.name("favorited_by")
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.favorited_by)
      writer.name("is_interacted")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.is_interacted)
      writer.name("profile_pic")
      // Each nested object is written through the same obj().nullable() chain used to read it, so
      // reading and writing stay symmetric.
      Profile_pic.obj().nullable().toJson(writer, customScalarAdapters,
          value.profile_pic)
      writer.name("profileviews_is_unread")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.profileviews_is_unread)
      writer.name("pivot")
      Pivot.obj().nullable().toJson(writer, customScalarAdapters,
          value.pivot)
      writer.name("profile_attributes")
      Profile_attributes.obj().nullable().toJson(writer,
          customScalarAdapters, value.profile_attributes)
      writer.name("secondary_location")
      Secondary_location.obj().nullable().toJson(writer,
          customScalarAdapters, value.secondary_location)
      writer.name("primary_location")
      Primary_location.obj().nullable().toJson(writer,
          customScalarAdapters, value.primary_location)
      writer.name("badges")
      // Badges is written last, which matches its position in the read order.
      Badges.obj().nullable().toJson(writer, customScalarAdapters,
          value.badges)
    }
  }

  /**
   * Holds a single unread marker, read and written as a nullable string.
   */
  public object Pivot : Adapter<GetFavoritedMeQuery.Pivot> {
    public val RESPONSE_NAMES: List<String> = listOf("is_unread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Pivot {
      // Stays null unless an "is_unread" key is read.
      var _is_unread: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _is_unread = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Pivot(
        is_unread = _is_unread
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Pivot,
    ) {
      writer.name("is_unread")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_unread)
    }
  }

  /**
   * Two optional picture strings, "thumb" and "thumb2x", mapped to branches 0 and 1.
   */
  public object Profile_pic : Adapter<GetFavoritedMeQuery.Profile_pic> {
    public val RESPONSE_NAMES: List<String> = listOf("thumb", "thumb2x")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Profile_pic {
      var _thumb: String? = null
      var _thumb2x: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either string may be null, including when its key was absent.
      return GetFavoritedMeQuery.Profile_pic(
        thumb = _thumb,
        thumb2x = _thumb2x
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Profile_pic,
    ) {
      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)
    }
  }

  /**
   * Holds three attribute lists. Each list, and each element inside it, may be null.
   */
  public object Profile_attributes : Adapter<GetFavoritedMeQuery.Profile_attributes> {
    public val RESPONSE_NAMES: List<String> = listOf("sex", "account_type", "username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Profile_attributes {
      var _sex: List<GetFavoritedMeQuery.Sex?>? = null
      var _account_type: List<GetFavoritedMeQuery.Account_type?>? = null
      var _username: List<GetFavoritedMeQuery.Username?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the outside in: nullable() accepts a null field, list() walks the array, the
          // inner nullable() accepts null elements, and obj() reads each element's braces. For
          // example, "sex": [{"value": ...}, null] gives a Sex and then a null.
          0 -> _sex = Sex.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // account_type uses the same four-level chain as sex, only with a different element
          // adapter.
          1 -> _account_type = Account_type.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _username = Username.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If a list key is absent, that field becomes null. This is different from an empty array,
      // which becomes an empty list.
      return GetFavoritedMeQuery.Profile_attributes(
        sex = _sex,
        account_type = _account_type,
        username = _username
      )
    }

    /**
     * Writes the three lists in the same nested form, so a null list and a null element both come
     * out as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Profile_attributes,
    ) {
      writer.name("sex")
      Sex.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.sex)
      writer.name("account_type")
      Account_type.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.account_type)
      writer.name("username")
      Username.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.username)
    }
  }

  /**
   * Element type of the sex list. It holds one optional string under the key "value".
   */
  public object Sex : Adapter<GetFavoritedMeQuery.Sex> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Sex {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element object with no "value" key still produces a Sex, just with a null value.
      return GetFavoritedMeQuery.Sex(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Sex,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-string shape as Sex, used for the elements of the account_type list.
   */
  public object Account_type : Adapter<GetFavoritedMeQuery.Account_type> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Account_type {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Account_type(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Account_type,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-string shape as Sex, used for the elements of the username list.
   */
  public object Username : Adapter<GetFavoritedMeQuery.Username> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Username {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Username(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Username,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Second location. It holds the is_primary marker as a string and a city name, and both are
   * optional.
   */
  public object Secondary_location : Adapter<GetFavoritedMeQuery.Secondary_location> {
    public val RESPONSE_NAMES: List<String> = listOf("is_primary", "city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Secondary_location {
      var _is_primary: String? = null
      var _city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // is_primary is read as a nullable string, not a boolean.
          0 -> _is_primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Secondary_location(
        is_primary = _is_primary,
        city = _city
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Secondary_location,
    ) {
      writer.name("is_primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_primary)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Primary location, which holds only the city. It has no is_primary field, unlike
   * Secondary_location.
   */
  public object Primary_location : Adapter<GetFavoritedMeQuery.Primary_location> {
    public val RESPONSE_NAMES: List<String> = listOf("city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Primary_location {
      var _city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Primary_location(
        city = _city
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Primary_location,
    ) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Collects eleven badge sub-objects. Each one has its own adapter and may be null.
   */
  public object Badges : Adapter<GetFavoritedMeQuery.Badges> {
    /**
     * The names map to branches 0 to 10. For example, "background_check" is 4 and "premium" is 10,
     * matching the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("selfie", "identification", "founder",
        "college_member", "background_check", "photo", "linkedin", "instagram", "facebook", "diamond",
        "premium")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Badges {
      var _selfie: GetFavoritedMeQuery.Selfie? = null
      var _identification: GetFavoritedMeQuery.Identification? = null
      var _founder: GetFavoritedMeQuery.Founder? = null
      var _college_member: GetFavoritedMeQuery.College_member? = null
      var _background_check: GetFavoritedMeQuery.Background_check? = null
      var _photo: GetFavoritedMeQuery.Photo? = null
      var _linkedin: GetFavoritedMeQuery.Linkedin? = null
      var _instagram: GetFavoritedMeQuery.Instagram? = null
      var _facebook: GetFavoritedMeQuery.Facebook? = null
      var _diamond: GetFavoritedMeQuery.Diamond? = null
      var _premium: GetFavoritedMeQuery.Premium? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each badge is read through the obj().nullable() chain, so a JSON null gives a null
          // badge, not an empty one.
          0 -> _selfie = Selfie.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _identification = Identification.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _founder = Founder.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _college_member = College_member.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _background_check = Background_check.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _photo = Photo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _linkedin = Linkedin.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _instagram = Instagram.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> _facebook = Facebook.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _diamond = Diamond.obj().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> _premium = Premium.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No badge is required, so any badge not present in the JSON stays null.
      return GetFavoritedMeQuery.Badges(
        selfie = _selfie,
        identification = _identification,
        founder = _founder,
        college_member = _college_member,
        background_check = _background_check,
        photo = _photo,
        linkedin = _linkedin,
        instagram = _instagram,
        facebook = _facebook,
        diamond = _diamond,
        premium = _premium
      )
    }

    /**
     * Writes all eleven badges in the RESPONSE_NAMES order, each one a JSON null when it is
     * absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Badges,
    ) {
      writer.name("selfie")
      Selfie.obj().nullable().toJson(writer, customScalarAdapters,
          value.selfie)
      writer.name("identification")
      Identification.obj().nullable().toJson(writer, customScalarAdapters,
          value.identification)
      writer.name("founder")
      Founder.obj().nullable().toJson(writer, customScalarAdapters,
          value.founder)
      writer.name("college_member")
      College_member.obj().nullable().toJson(writer,
          customScalarAdapters, value.college_member)
      writer.name("background_check")
      Background_check.obj().nullable().toJson(writer,
          customScalarAdapters, value.background_check)
      writer.name("photo")
      Photo.obj().nullable().toJson(writer, customScalarAdapters,
          value.photo)
      writer.name("linkedin")
      Linkedin.obj().nullable().toJson(writer, customScalarAdapters,
          value.linkedin)
      writer.name("instagram")
      Instagram.obj().nullable().toJson(writer, customScalarAdapters,
          value.instagram)
      writer.name("facebook")
      Facebook.obj().nullable().toJson(writer, customScalarAdapters,
          value.facebook)
      writer.name("diamond")
      Diamond.obj().nullable().toJson(writer, customScalarAdapters,
          value.diamond)
      writer.name("premium")
      Premium.obj().nullable().toJson(writer, customScalarAdapters,
          value.premium)
    }
  }

  /**
   * Badge with a single nullable boolean under "value". Identification, Founder, College_member,
   * Diamond and Premium have the same shape.
   */
  public object Selfie : Adapter<GetFavoritedMeQuery.Selfie> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Selfie {
      // A boolean badge value can be true, false or null, and null also covers a missing key.
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Selfie(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Selfie,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Identification : Adapter<GetFavoritedMeQuery.Identification> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Identification {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Identification(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Identification,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Founder : Adapter<GetFavoritedMeQuery.Founder> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Founder {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Founder(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Founder,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object College_member : Adapter<GetFavoritedMeQuery.College_member> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.College_member {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.College_member(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.College_member,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Badge with two nullable booleans, "value" and "eligible". Both are read and written in that
   * order.
   */
  public object Background_check : Adapter<GetFavoritedMeQuery.Background_check> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "eligible")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Background_check {
      var _value: Boolean? = null
      var _eligible: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // eligible is branch 1, because it is second in RESPONSE_NAMES.
          1 -> _eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Background_check(
        value = _value,
        eligible = _eligible
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Background_check,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eligible)
    }
  }

  /**
   * Badge with two nullable booleans, "value" and "enabled". The next three adapters repeat this
   * same structure.
   */
  public object Photo : Adapter<GetFavoritedMeQuery.Photo> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Photo {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Photo(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Photo,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same value-and-enabled shape as Photo, with separate model and adapter types.
   */
  public object Linkedin : Adapter<GetFavoritedMeQuery.Linkedin> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Linkedin {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Linkedin(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Linkedin,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same value-and-enabled shape as Photo.
   */
  public object Instagram : Adapter<GetFavoritedMeQuery.Instagram> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Instagram {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Instagram(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Instagram,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same value-and-enabled shape as Photo.
   */
  public object Facebook : Adapter<GetFavoritedMeQuery.Facebook> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Facebook {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Facebook(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Facebook,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Single-boolean badge, with the same shape as Selfie.
   */
  public object Diamond : Adapter<GetFavoritedMeQuery.Diamond> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Diamond {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Diamond(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Diamond,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Single-boolean badge, with the same shape as Selfie. It is the last adapter that Badges refers
   * to.
   */
  public object Premium : Adapter<GetFavoritedMeQuery.Premium> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritedMeQuery.Premium {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritedMeQuery.Premium(
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFavoritedMeQuery.Premium,
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
