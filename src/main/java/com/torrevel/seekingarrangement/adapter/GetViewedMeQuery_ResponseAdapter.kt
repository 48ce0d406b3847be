/*
 * Converts the JSON response of the GetViewedMe query into GetViewedMeQuery model objects and
 * back, with one adapter object per nested model type. Parsing enters at Data, whose getViewedMe
 * field leads through GetViewedMe into Metadata, Profile_nag_steps and Profiles. Profiles holds a
 * list of Data1 entries, each branching into picture, pivot, attribute, location and badge
 * adapters. Each adapter handles only the keys inside one object: the obj(), nullable() and list()
 * wrappers at the call site open and close braces, map JSON null and walk arrays. All parse state
 * lives in local variables, and CustomScalarAdapters is passed down unchanged.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "ClassName")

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
import com.torrevel.seekingarrangement.GetViewedMeQuery

/**
 * The nested objects hold only the immutable RESPONSE_NAMES lists, so one instance of each serves
 * every read and write. Adapters refer to their siblings by short name, as Badges does with Selfie
 * and Founder.
 */
object GetViewedMeQuery_ResponseAdapter {
  /**
   * Reads an object with one nullable string under "value". Profile_attributes reads a list of
   * these for its account_type field.
   */
  object Account_type : Adapter<GetViewedMeQuery.Account_type> {
    /**
     * A name's position in this list is the index selectName returns, so the numbers in the when
     * branches must follow it. Reordering names without renumbering the branches would store
     * values in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * Expects the reader to be positioned just inside the object. The obj() wrapper used by the
     * caller has already consumed the opening brace and consumes the closing one after this
     * returns, so calling this directly on a raw object would leave the braces unread.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Account_type {
      // Stays null both when the key is absent and when its JSON value is null; the resulting
      // model cannot tell these two cases apart.
      var value: String? = null
      while (true) {
        // selectName returns the index in RESPONSE_NAMES of the next listed key and skips the
        // values of keys not in the list. It returns -1 once the object has no more keys. Only
        // index 0 exists here, so any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // If "value" appears twice, the later read overwrites the earlier one, so the last
          // occurrence wins.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Account_type(
        value = value
      )
    }

    /**
     * Writes only the name/value pair, without braces; the caller's obj() adapter emits
     * beginObject and endObject around it. A null value is written as an explicit JSON null rather
     * than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Account_type) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-field shape as Account_type, but with a nullable boolean. This is one of the
   * eleven badges that Badges reads.
   */
  object Background_check : Adapter<GetViewedMeQuery.Background_check> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Background_check {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key or a JSON null leaves value null rather than false, so callers see three
          // states: true, false and null.
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Background_check(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Background_check) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Aggregates eleven badge sub-objects, each read through its own adapter wrapped in obj() and
   * nullable(). Any badge may therefore be missing or null independently of the others.
   */
  object Badges : Adapter<GetViewedMeQuery.Badges> {
    /**
     * Index 4 is "background_check", which is why branch 4 in fromJson delegates to
     * Background_check. The list and the when branches must stay aligned position by position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "selfie",
      "identification",
      "founder",
      "college_member",
      "background_check",
      "photo",
      "linkedin",
      "instagram",
      "facebook",
      "diamond",
      "premium"
    )

    /**
     * Worked example: for {"premium":{"value":true},"selfie":null}, selectName first returns 10,
     * and Premium.obj() opens the inner object and yields Premium(value=true). It then returns 0,
     * and nullable() consumes the JSON null, leaving selfie null. Finally it returns -1, which
     * ends the loop with the other nine badges still null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Badges {
      var selfie: GetViewedMeQuery.Selfie? = null
      var identification: GetViewedMeQuery.Identification? = null
      var founder: GetViewedMeQuery.Founder? = null
      var college_member: GetViewedMeQuery.College_member? = null
      var background_check: GetViewedMeQuery.Background_check? = null
      var photo: GetViewedMeQuery.Photo? = null
      var linkedin: GetViewedMeQuery.Linkedin? = null
      var instagram: GetViewedMeQuery.Instagram? = null
      var facebook: GetViewedMeQuery.Facebook? = null
      var diamond: GetViewedMeQuery.Diamond? = null
      var premium: GetViewedMeQuery.Premium? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside obj(), so a JSON null is consumed and turned into null before
          // obj() would try to open an object.
          0 -> selfie = Selfie.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> identification =
              Identification.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> founder = Founder.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> college_member =
              College_member.obj().nullable().fromJson(reader, customScalarAdapters)
          // Background_check here is the sibling adapter object. The local variable being assigned
          // differs from it only by case.
          4 -> background_check =
              Background_check.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> photo = Photo.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> linkedin = Linkedin.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> instagram =
              Instagram.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> facebook = Facebook.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> diamond = Diamond.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> premium = Premium.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Badges(
        selfie = selfie,
        identification = identification,
        founder = founder,
        college_member = college_member,
        background_check = background_check,
        photo = photo,
        linkedin = linkedin,
        instagram = instagram,
        facebook = facebook,
        diamond = diamond,
        premium = premium
      )
    }

    /**
     * Writes all eleven badges in RESPONSE_NAMES order. Absent badges become explicit JSON nulls,
     * so the serialised object carries every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Badges) {
      writer.name("selfie")
      // Each badge goes through the same obj().nullable() pair used when reading, so a value
      // written here reads back into an equal structure.
      Selfie.obj().nullable().toJson(writer, customScalarAdapters, value.selfie)
      writer.name("identification")
      Identification.obj().nullable().toJson(writer, customScalarAdapters,
          value.identification)
      writer.name("founder")
      Founder.obj().nullable().toJson(writer, customScalarAdapters, value.founder)
      writer.name("college_member")
      College_member.obj().nullable().toJson(writer, customScalarAdapters,
          value.college_member)
      writer.name("background_check")
      Background_check.obj().nullable().toJson(writer, customScalarAdapters,
          value.background_check)
      writer.name("photo")
      Photo.obj().nullable().toJson(writer, customScalarAdapters, value.photo)
      writer.name("linkedin")
      Linkedin.obj().nullable().toJson(writer, customScalarAdapters, value.linkedin)
      writer.name("instagram")
      Instagram.obj().nullable().toJson(writer, customScalarAdapters,
          value.instagram)
      writer.name("facebook")
      Facebook.obj().nullable().toJson(writer, customScalarAdapters, value.facebook)
      writer.name("diamond")
      Diamond.obj().nullable().toJson(writer, customScalarAdapters, value.diamond)
      writer.name("premium")
      Premium.obj().nullable().toJson(writer, customScalarAdapters, value.premium)
    }
  }

  /**
   * Single nullable boolean badge at index 3 of Badges. It is handled exactly like Founder and
   * Selfie.
   */
  object College_member : Adapter<GetViewedMeQuery.College_member> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.College_member {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.College_member(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.College_member) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for the operation's data object. Its one field, getViewedMe, is the point from which
   * every other adapter in this file is reached.
   */
  object Data : Adapter<GetViewedMeQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getViewedMe")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Data {
      var getViewedMe: GetViewedMeQuery.GetViewedMe? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing getViewedMe yields Data(getViewedMe = null) rather than an error,
          // because the field is read through nullable() and has no missingField check.
          0 -> getViewedMe = GetViewedMe.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Data(
        getViewedMe = getViewedMe
      )
    }

    /**
     * Mirrors fromJson by writing the single key, with null written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Data) {
      writer.name("getViewedMe")
      GetViewedMe.obj().nullable().toJson(writer, customScalarAdapters,
          value.getViewedMe)
    }
  }

  /**
   * Reads one profile entry of Profiles.data: twenty fields, plus nested picture, pivot,
   * attribute, location and badge objects. The is_ flags, age and online_status are nullable
   * strings, not booleans or numbers, so callers compare or parse them as text.
   */
  object Data1 : Adapter<GetViewedMeQuery.Data1> {
    /**
     * Indices 0 to 19 map in order to the when branches in fromJson; for example, index 15 is
     * "pivot" and index 19 is "badges".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "uid",
      "is_approved",
      "is_premium_member",
      "is_diamond_member",
      "is_online",
      "is_background_checked",
      "age",
      "conversation_uid",
      "online_status",
      "photos_count",
      "favorites",
      "favorited_by",
      "is_interacted",
      "profile_pic",
      "profileviews_is_unread",
      "pivot",
      "profile_attributes",
      "secondary_location",
      "primary_location",
      "badges"
    )

    /**
     * Unlike its siblings, this returns from inside the else branch instead of breaking out first.
     * It produces the same kind of model once selectName reports no more listed keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Data1 {
      var uid: String? = null
      var is_approved: String? = null
      var is_premium_member: String? = null
      var is_diamond_member: String? = null
      var is_online: String? = null
      var is_background_checked: String? = null
      var age: String? = null
      var conversation_uid: String? = null
      var online_status: String? = null
      var photos_count: Int? = null
      var favorites: List<String?>? = null
      // Holds nullable ints, unlike favorites, which holds strings; for example, [3, null, 7]
      // becomes listOf(3, null, 7).
      var favorited_by: List<Int?>? = null
      var is_interacted: Int? = null
      var profile_pic: GetViewedMeQuery.Profile_pic? = null
      var profileviews_is_unread: String? = null
      var pivot: GetViewedMeQuery.Pivot? = null
      var profile_attributes: GetViewedMeQuery.Profile_attributes? = null
      var secondary_location: GetViewedMeQuery.Secondary_location? = null
      var primary_location: GetViewedMeQuery.Primary_location? = null
      var badges: GetViewedMeQuery.Badges? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> is_approved = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> is_premium_member = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_diamond_member = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_online = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> is_background_checked = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> conversation_uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> online_status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // photos_count and is_interacted are the only plain numeric scalars in an entry and use
          // NullableIntAdapter, so a JSON null is accepted.
          9 -> photos_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null. list() walks the JSON array,
          // NullableStringAdapter maps null elements, and the outer nullable() maps a null array
          // to null. For example, ["a", null] gives a two-element list.
          10 -> favorites = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> favorited_by = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          12 -> is_interacted = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Nested objects are parsed depth first. Profile_pic consumes its whole object, braces
          // included via obj(), before the loop asks selectName for this entry's next key.
          13 -> profile_pic = Profile_pic.obj().nullable().fromJson(reader, customScalarAdapters)
          // This top-level string is read independently of pivot.is_unread, which Pivot reads from
          // the nested object, so an entry may carry both values.
          14 -> profileviews_is_unread = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> pivot = Pivot.obj().nullable().fromJson(reader, customScalarAdapters)
          16 -> profile_attributes = Profile_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          17 -> secondary_location = Secondary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> primary_location = Primary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          // Badges descends into up to eleven single-object adapters, making this the deepest
          // branch under an entry.
          19 -> badges = Badges.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> {
            // No field in an entry is required, so an empty object {} produces a Data1 with every
            // property null.
            return GetViewedMeQuery.Data1(
              uid = uid,
              is_approved = is_approved,
              is_premium_member = is_premium_member,
              is_diamond_member = is_diamond_member,
              is_online = is_online,
              is_background_checked = is_background_checked,
              age = age,
              conversation_uid = conversation_uid,
              online_status = online_status,
              photos_count = photos_count,
              favorites = favorites,
              favorited_by = favorited_by,
              is_interacted = is_interacted,
              profile_pic = profile_pic,
              profileviews_is_unread = profileviews_is_unread,
              pivot = pivot,
              profile_attributes = profile_attributes,
              secondary_location = secondary_location,
              primary_location = primary_location,
              badges = badges
            )
          }
        }
      }
    }

    /**
     * Emits all twenty keys in RESPONSE_NAMES order. Null properties are written as JSON null, so
     * the output has the same keys whichever values are set.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Data1) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("is_approved")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_approved)
      writer.name("is_premium_member")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_premium_member)
      writer.name("is_diamond_member")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_diamond_member)
      writer.name("is_online")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_online)
      writer.name("is_background_checked")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_background_checked)
      writer.name("age")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("conversation_uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversation_uid)
      writer.name("online_status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.online_status)
      writer.name("photos_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.photos_count)
      writer.name("favorites")
      // On write, a null list is written as null; otherwise the writer emits an array whose
      // elements NullableStringAdapter writes, null elements included.
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.favorites)
      writer.name("favorited_by")
      NullableIntAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.favorited_by)
      writer.name("is_interacted")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.is_interacted)
      writer.name("profile_pic")
      Profile_pic.obj().nullable().toJson(writer, customScalarAdapters,
          value.profile_pic)
      writer.name("profileviews_is_unread")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileviews_is_unread)
      writer.name("pivot")
      Pivot.obj().nullable().toJson(writer, customScalarAdapters, value.pivot)
      writer.name("profile_attributes")
      Profile_attributes.obj().nullable().toJson(writer, customScalarAdapters,
          value.profile_attributes)
      writer.name("secondary_location")
      Secondary_location.obj().nullable().toJson(writer, customScalarAdapters,
          value.secondary_location)
      writer.name("primary_location")
      Primary_location.obj().nullable().toJson(writer, customScalarAdapters,
          value.primary_location)
      writer.name("badges")
      Badges.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Single nullable boolean badge at index 9 of Badges.
   */
  object Diamond : Adapter<GetViewedMeQuery.Diamond> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Diamond {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Diamond(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Diamond) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Two-field badge. value and enabled are read independently, so either may be set while the
   * other stays null.
   */
  object Facebook : Adapter<GetViewedMeQuery.Facebook> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    /**
     * Worked example: for {"enabled":true,"value":false}, selectName returns 1, then 0, then -1,
     * giving Facebook(value=false, enabled=true). The order of keys in the JSON does not affect
     * the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Facebook {
      var value: Boolean? = null
      var enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Facebook(
        value = value,
        enabled = enabled
      )
    }

    /**
     * Always writes value before enabled, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Facebook) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Single nullable boolean badge at index 2 of Badges. Its adapter is identical in shape to
   * Diamond and Premium.
   */
  object Founder : Adapter<GetViewedMeQuery.Founder> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Founder {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Founder(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Founder) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * The query's main payload: two verification scalars, unread counters under metadata, profile
   * completion under profile_nag_steps, and the profile entries under profiles.
   */
  object GetViewedMe : Adapter<GetViewedMeQuery.GetViewedMe> {
    val RESPONSE_NAMES: List<String> = listOf(
      "has_verification_badge",
      "verification_phase",
      "metadata",
      "profile_nag_steps",
      "profiles"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.GetViewedMe {
      var has_verification_badge: Boolean? = null
      var verification_phase: Int? = null
      var metadata: GetViewedMeQuery.Metadata? = null
      var profile_nag_steps: GetViewedMeQuery.Profile_nag_steps? = null
      var profiles: GetViewedMeQuery.Profiles? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // has_verification_badge and verification_phase are optional scalars; a missing key or a
          // JSON null leaves them null.
          0 -> has_verification_badge =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> verification_phase = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> metadata = Metadata.obj().nullable().fromJson(reader, customScalarAdapters)
          // profile_nag_steps is optional at this level even though Profile_nag_steps requires
          // both of its fields. A null or absent object is accepted here, but a present object
          // that lacks percentage or status makes the parse fail.
          3 -> profile_nag_steps =
              Profile_nag_steps.obj().nullable().fromJson(reader, customScalarAdapters)
          // A null or absent profiles object is accepted here, while a present one must contain
          // its data array.
          4 -> profiles = Profiles.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.GetViewedMe(
        has_verification_badge = has_verification_badge,
        verification_phase = verification_phase,
        metadata = metadata,
        profile_nag_steps = profile_nag_steps,
        profiles = profiles
      )
    }

    /**
     * Writes the five keys in RESPONSE_NAMES order, with each nested object wrapped in
     * obj().nullable() as on the read side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.GetViewedMe) {
      writer.name("has_verification_badge")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.has_verification_badge)
      writer.name("verification_phase")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.verification_phase)
      writer.name("metadata")
      Metadata.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("profile_nag_steps")
      Profile_nag_steps.obj().nullable().toJson(writer, customScalarAdapters,
          value.profile_nag_steps)
      writer.name("profiles")
      Profiles.obj().nullable().toJson(writer, customScalarAdapters, value.profiles)
    }
  }

  /**
   * Single nullable boolean badge at index 1 of Badges.
   */
  object Identification : Adapter<GetViewedMeQuery.Identification> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Identification {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Identification(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Identification) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same value/enabled pair as Facebook, Linkedin and Photo, each bound to its own model type, so
   * the four adapters cannot be swapped for one another.
   */
  object Instagram : Adapter<GetViewedMeQuery.Instagram> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Instagram {
      var value: Boolean? = null
      var enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for either key leaves that property null, just like an absent key.
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Instagram(
        value = value,
        enabled = enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Instagram) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Value/enabled badge at index 6 of Badges. Both fields are optional booleans.
   */
  object Linkedin : Adapter<GetViewedMeQuery.Linkedin> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Linkedin {
      var value: Boolean? = null
      var enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Linkedin(
        value = value,
        enabled = enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Linkedin) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Wraps one nested user object, which carries the two unread counters read by User.
   */
  object Metadata : Adapter<GetViewedMeQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Metadata {
      var user: GetViewedMeQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing user leaves Metadata(user = null); the counters are then unavailable
          // rather than zero.
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Metadata(
        user = user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Metadata) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Value/enabled badge at index 5 of Badges, with the same two independent optional booleans as
   * Facebook.
   */
  object Photo : Adapter<GetViewedMeQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Photo {
      var value: Boolean? = null
      var enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Photo(
        value = value,
        enabled = enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Photo) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Holds is_unread as a nullable string; Data1 reads this object at index 15.
   */
  object Pivot : Adapter<GetViewedMeQuery.Pivot> {
    val RESPONSE_NAMES: List<String> = listOf("is_unread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Pivot {
      var is_unread: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Kept as text, not converted to a boolean, so callers interpret its contents.
          0 -> is_unread = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Pivot(
        is_unread = is_unread
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Pivot) {
      writer.name("is_unread")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_unread)
    }
  }

  /**
   * Single nullable boolean badge at index 10, the last key of Badges.
   */
  object Premium : Adapter<GetViewedMeQuery.Premium> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Premium {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Premium(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Premium) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Holds only city as a nullable string; Secondary_location carries the same key plus is_primary.
   */
  object Primary_location : Adapter<GetViewedMeQuery.Primary_location> {
    val RESPONSE_NAMES: List<String> = listOf("city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Primary_location {
      var city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Primary_location(
        city = city
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Primary_location) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Each attribute is a nullable list of nullable single-value objects rather than a plain value.
   * For example, "sex": [{"value":"x"}, null] gives listOf(Sex("x"), null).
   */
  object Profile_attributes : Adapter<GetViewedMeQuery.Profile_attributes> {
    val RESPONSE_NAMES: List<String> = listOf("sex", "account_type", "username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Profile_attributes {
      var sex: List<GetViewedMeQuery.Sex?>? = null
      var account_type: List<GetViewedMeQuery.Account_type?>? = null
      var username: List<GetViewedMeQuery.Username?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the wrappers from the inside out: obj() opens each element object, nullable()
          // admits null elements, list() walks the array, and the last nullable() admits a null
          // array.
          0 -> sex =
              Sex.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> account_type =
              Account_type.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> username =
              Username.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Profile_attributes(
        sex = sex,
        account_type = account_type,
        username = username
      )
    }

    /**
     * Writes the three lists with the same wrapper chain used for reading, so null lists and null
     * elements are both written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Profile_attributes) {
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
   * Both fields are required. percentage uses the non-null IntAdapter, and status is read through
   * obj() with no nullable() wrapper.
   */
  object Profile_nag_steps : Adapter<GetViewedMeQuery.Profile_nag_steps> {
    val RESPONSE_NAMES: List<String> = listOf("percentage", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Profile_nag_steps {
      var percentage: Int? = null
      var status: GetViewedMeQuery.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter does not accept a JSON null here, unlike the NullableIntAdapter used for
          // other counters in this file.
          0 -> percentage = IntAdapter.fromJson(reader, customScalarAdapters)
          // Status consumes the whole nested object; its own six fields are also required, so a
          // partial status fails the parse too.
          1 -> status = Status.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // percentage stays null only if its key never appeared. missingField then throws, so parsing
      // the whole response fails instead of returning a partial model.
      return GetViewedMeQuery.Profile_nag_steps(
        percentage = percentage ?: missingField(reader, "percentage"),
        status = status ?: missingField(reader, "status")
      )
    }

    /**
     * Writes through non-null adapters only, since fromJson never builds this model without both
     * values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Profile_nag_steps) {
      writer.name("percentage")
      IntAdapter.toJson(writer, customScalarAdapters, value.percentage)
      writer.name("status")
      Status.obj().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * thumb and thumb2x are read as independent nullable strings, and either may be missing.
   */
  object Profile_pic : Adapter<GetViewedMeQuery.Profile_pic> {
    val RESPONSE_NAMES: List<String> = listOf("thumb", "thumb2x")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Profile_pic {
      var thumb: String? = null
      var thumb2x: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated key overwrites the earlier value, so the last thumb in the object wins.
          0 -> thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Profile_pic(
        thumb = thumb,
        thumb2x = thumb2x
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Profile_pic) {
      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)
    }
  }

  /**
   * The data list itself is required, while its elements may be null. list() has no outer
   * nullable(), so a JSON null array is not accepted, and a missing key triggers missingField.
   */
  object Profiles : Adapter<GetViewedMeQuery.Profiles> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Profiles {
      var data: List<GetViewedMeQuery.Data1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is parsed by Data1 through obj(), or becomes null when the element
          // is JSON null. For example, [{}, null] gives a two-element list whose first entry has
          // all properties null and whose second entry is null.
          0 -> data = Data1.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty array [] is valid and gives an empty list. Only the key's absence reaches
      // missingField.
      return GetViewedMeQuery.Profiles(
        data = data ?: missingField(reader, "data")
      )
    }

    /**
     * Writes the array with elements in list order; null elements are written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Profiles) {
      writer.name("data")
      Data1.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.data)
    }
  }

  /**
   * is_primary is kept as a string rather than a boolean, and city is read the same way as in
   * Primary_location.
   */
  object Secondary_location : Adapter<GetViewedMeQuery.Secondary_location> {
    val RESPONSE_NAMES: List<String> = listOf("is_primary", "city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Secondary_location {
      var is_primary: String? = null
      var city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both keys are optional, so a secondary location may carry a city without is_primary,
          // or the reverse.
          0 -> is_primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Secondary_location(
        is_primary = is_primary,
        city = city
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Secondary_location) {
      writer.name("is_primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_primary)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Single nullable boolean badge at index 0 of Badges.
   */
  object Selfie : Adapter<GetViewedMeQuery.Selfie> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Selfie {
      var value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Selfie(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Selfie) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Single string value, used as the element type of Profile_attributes.sex.
   */
  object Sex : Adapter<GetViewedMeQuery.Sex> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Sex {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Sex(
        value = value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Sex) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Six required integer fields. Each is read with IntAdapter and checked with missingField, so
   * the object must contain all six keys with non-null numbers.
   */
  object Status : Adapter<GetViewedMeQuery.Status> {
    val RESPONSE_NAMES: List<String> = listOf(
      "basic",
      "appearance",
      "personal",
      "photos",
      "location",
      "description"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Status {
      var basic: Int? = null
      var appearance: Int? = null
      var personal: Int? = null
      var photos: Int? = null
      var location: Int? = null
      var description: Int? = null
      while (true) {
        // Worked example: for {"basic":1,"appearance":0,"personal":1,"photos":1,"location":0}, the
        // loop ends with description still null. The missingField call for description then
        // throws, and the whole response fails to parse.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> basic = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> appearance = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> personal = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> photos = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> location = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields are checked in constructor-argument order, so when several are missing, the error
      // names the first of them in this list.
      return GetViewedMeQuery.Status(
        basic = basic ?: missingField(reader, "basic"),
        appearance = appearance ?: missingField(reader, "appearance"),
        personal = personal ?: missingField(reader, "personal"),
        photos = photos ?: missingField(reader, "photos"),
        location = location ?: missingField(reader, "location"),
        description = description ?: missingField(reader, "description")
      )
    }

    /**
     * Writes all six integers in RESPONSE_NAMES order; none can be null here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Status) {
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
   * Two optional unread counters read with NullableIntAdapter. Unlike in Status, a missing or null
   * counter just stays null and does not stop the parse.
   */
  object User : Adapter<GetViewedMeQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf(
      "unread_favorited_me_count",
      "unread_viewed_me_count"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.User {
      var unread_favorited_me_count: Int? = null
      var unread_viewed_me_count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both give null, which is distinct from an explicit count
          // of 0.
          0 -> unread_favorited_me_count =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> unread_viewed_me_count =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.User(
        unread_favorited_me_count = unread_favorited_me_count,
        unread_viewed_me_count = unread_viewed_me_count
      )
    }

    /**
     * Writes both counters, with null counters written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.User) {
      writer.name("unread_favorited_me_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters,
          value.unread_favorited_me_count)
      writer.name("unread_viewed_me_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unread_viewed_me_count)
    }
  }

  /**
   * Element type of Profile_attributes.username, with the same single-string shape as Sex and
   * Account_type.
   */
  object Username : Adapter<GetViewedMeQuery.Username> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetViewedMeQuery.Username {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetViewedMeQuery.Username(
        value = value
      )
    }

    /**
     * Writes the name/value pair without braces, which obj() supplies. It is called once per list
     * element by the list() wrapper in Profile_attributes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetViewedMeQuery.Username) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
