/*
 * Converts the JSON response of the favorites query into GetFavoritesQuery's nested value types,
 * and writes those values back out as JSON. Each nested object is the Adapter for one JSON object
 * shape. Reading starts at Data: each fromJson walks the keys of its object, hands each value to
 * the adapter for that key, and builds its value once the object has no keys left. Every
 * object-valued child is reached through obj(), which opens and closes the JSON object around the
 * child's own fromJson or toJson; nullable() and list() are added where a value may be null or is
 * an array. toJson walks the same tree in the other direction, and customScalarAdapters is
 * forwarded unchanged at every step.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetFavoritesQuery

/**
 * The adapters refer to each other by name, forming a tree that mirrors the JSON nesting: Data
 * reaches GetFavorites, which reaches Metadata and User on one side and Favorites, Data1 and the
 * profile, location and badge adapters on the other.
 */
object GetFavoritesQuery_ResponseAdapter {
  /**
   * Root adapter for the response. Nothing in this object wraps it in obj(), so whoever calls
   * fromJson or toJson on it must already have opened the enclosing JSON object, and must close it
   * afterwards.
   */
  object Data : Adapter<GetFavoritesQuery.Data> {
    /**
     * A name's position in this list is the number selectName returns, and the when branches below
     * are keyed by those numbers. Renaming, adding or reordering a name here means changing the
     * matching branch too; getFavorites is 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("getFavorites")

    /**
     * Reads key after key from an object the reader is already inside, storing each recognised
     * value in a local, and leaves the loop when selectName returns a number that has no branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritesQuery.Data {
      // Starts as null, so a payload without the getFavorites key still produces a Data, with
      // getFavorites set to null.
      var _getFavorites: GetFavoritesQuery.GetFavorites? = null
      while (true) {
        // selectName reads the next key and returns its index in RESPONSE_NAMES. The reader skips
        // keys that are not in the list, and it returns -1 once the object has no keys left, which
        // falls to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object around GetFavorites.fromJson. nullable()
          // first checks for a JSON null and returns null without calling the inner adapter, so
          // {"getFavorites": null} and a missing key both end as null.
          0 -> _getFavorites = GetFavorites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If getFavorites appeared twice, the later value has already overwritten the earlier one,
      // so only the last one reaches the constructor.
      return GetFavoritesQuery.Data(
        getFavorites = _getFavorites
      )
    }

    /**
     * Writes only the key and its value; the braces around them belong to the caller, mirroring
     * fromJson. The key is always written, even when the value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Data) {
      writer.name("getFavorites")
      // With a null getFavorites, the nullable wrapper writes a JSON null instead of calling into
      // GetFavorites, so the output reads {"getFavorites": null} rather than dropping the key.
      GetFavorites.obj().nullable().toJson(writer, customScalarAdapters, value.getFavorites)
    }
  }

  /**
   * Reads the object under getFavorites. All four of its fields are optional and stay null when
   * their key is absent.
   */
  object GetFavorites : Adapter<GetFavoritesQuery.GetFavorites> {
    /**
     * Index map for the branches below: has_verification_badge is 0, verification_phase 1,
     * metadata 2 and favorites 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("has_verification_badge", "verification_phase",
        "metadata", "favorites")

    /**
     * Keys may arrive in any order. For {"favorites": {...}, "has_verification_badge": true},
     * selectName returns 3 and then 0, and each value lands in its own local either way.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.GetFavorites {
      // has_verification_badge is the only Boolean field at this level.
      var _has_verification_badge: Boolean? = null
      // verification_phase is read with the Int adapter, so a value such as 2 is kept as an Int?
      // rather than a string.
      var _verification_phase: Int? = null
      var _metadata: GetFavoritesQuery.Metadata? = null
      var _favorites: GetFavoritesQuery.Favorites? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _has_verification_badge = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _verification_phase = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Both object fields go through obj().nullable(), so the wrapper opens each nested
          // object before Metadata or Favorites reads its own keys, and closes it afterwards.
          2 -> _metadata = Metadata.obj().nullable().fromJson(reader, customScalarAdapters)
          // Favorites requires its data key, and the exception it throws when that key is absent
          // is not caught anywhere on this path, so the read of the whole response fails from here
          // upward.
          3 -> _favorites = Favorites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built once the loop ends; any field whose key never appeared keeps its initial null.
      return GetFavoritesQuery.GetFavorites(
        has_verification_badge = _has_verification_badge,
        verification_phase = _verification_phase,
        metadata = _metadata,
        favorites = _favorites
      )
    }

    /**
     * Writes all four keys, always, in list order, with null fields as JSON null. A value read
     * from a payload that lacked some keys is therefore written back with those keys present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.GetFavorites) {
      writer.name("has_verification_badge")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.has_verification_badge)
      writer.name("verification_phase")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.verification_phase)
      writer.name("metadata")
      Metadata.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
      writer.name("favorites")
      Favorites.obj().nullable().toJson(writer, customScalarAdapters, value.favorites)
    }
  }

  /**
   * Adapter for the metadata object, which carries only the user object.
   */
  object Metadata : Adapter<GetFavoritesQuery.Metadata> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    /**
     * Same loop as Data.fromJson with a single recognised key; any other key inside metadata is
     * skipped and does not reach the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Metadata {
      var _user: GetFavoritesQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User is reached only through this branch, so the unread counts are read only when
          // metadata contains a user key.
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Metadata(
        user = _user
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Metadata) {
      // Always writes the user key, with a JSON null when no user was read.
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Adapter for the user object, which holds two integer counters.
   */
  object User : Adapter<GetFavoritesQuery.User> {
    /**
     * Index 0 is unread_favorited_me_count and index 1 is unread_viewed_me_count; the branches
     * below rely on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("unread_favorited_me_count",
        "unread_viewed_me_count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.User {
      var _unread_favorited_me_count: Int? = null
      var _unread_viewed_me_count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"unread_favorited_me_count": 3, "unread_viewed_me_count": 0}, the loop assigns 3
          // at index 0 and 0 at index 1. A zero is kept as 0, which stays distinct from the null
          // of a missing key or a JSON null.
          0 ->
              _unread_favorited_me_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 ->
              _unread_viewed_me_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Counts absent from the payload stay null here; they are not turned into 0.
      return GetFavoritesQuery.User(
        unread_favorited_me_count = _unread_favorited_me_count,
        unread_viewed_me_count = _unread_viewed_me_count
      )
    }

    /**
     * Writes the two counters in list order; a null count becomes a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.User) {
      writer.name("unread_favorited_me_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unread_favorited_me_count)
      writer.name("unread_viewed_me_count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unread_viewed_me_count)
    }
  }

  /**
   * Adapter for the favorites object. Unlike every other field in these adapters, its one field is
   * required.
   */
  object Favorites : Adapter<GetFavoritesQuery.Favorites> {
    val RESPONSE_NAMES: List<String> = listOf("data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Favorites {
      // The list in the result is non-null while its elements may be null. The local is nullable
      // only so the code can tell after the loop whether data was seen.
      var _data: List<GetFavoritesQuery.Data1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply from the inside out: obj() handles one element's braces, nullable()
          // lets an element be null, and list() walks the JSON array. So [ {...}, null ] yields a
          // list of size 2 whose second entry is null, and [] yields an empty list. No nullable()
          // sits outside list(), so a null array is not turned into a Kotlin null by this chain.
          0 -> _data = Data1.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A payload without the data key leaves _data null, and missingField then throws, given the
      // reader and the key name, instead of a Favorites being built.
      return GetFavoritesQuery.Favorites(
        data = _data ?: missingField(reader, "data")
      )
    }

    /**
     * Always writes data as an array, with any null element written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Favorites) {
      writer.name("data")
      Data1.obj().nullable().list().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Adapter for one entry of the data array. At twenty fields, drawn from scalars, lists and
   * nested objects, it is the largest adapter here.
   */
  object Data1 : Adapter<GetFavoritesQuery.Data1> {
    /**
     * Indices run from uid at 0 to badges at 19, and each number in the when below must match a
     * name's position; for instance, is_interacted is 12 and profile_pic is 13.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "is_approved", "is_premium_member",
        "is_diamond_member", "is_online", "is_background_checked", "age", "conversation_uid",
        "online_status", "photos_count", "favorited_by", "favorites", "is_interacted", "profile_pic",
        "profileviews_is_unread", "pivot", "profile_attributes", "secondary_location",
        "primary_location", "badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Data1 {
      // All twenty locals start as null, so any subset of keys may be absent without failing; the
      // absent ones reach the constructor as null.
      var _uid: String? = null
      // is_approved through is_background_checked, age and online_status are read with
      // NullableStringAdapter and held as String?, unlike the Boolean? values in the badge
      // adapters.
      var _is_approved: String? = null
      var _is_premium_member: String? = null
      var _is_diamond_member: String? = null
      var _is_online: String? = null
      var _is_background_checked: String? = null
      var _age: String? = null
      var _conversation_uid: String? = null
      var _online_status: String? = null
      var _photos_count: Int? = null
      // favorited_by is a list of Int? and favorites a list of String?; for both, the list itself
      // and each of its elements may be null.
      var _favorited_by: List<Int?>? = null
      var _favorites: List<String?>? = null
      var _is_interacted: Int? = null
      var _profile_pic: GetFavoritesQuery.Profile_pic? = null
      var _profileviews_is_unread: String? = null
      var _pivot: GetFavoritesQuery.Pivot? = null
      var _profile_attributes: GetFavoritesQuery.Profile_attributes? = null
      var _secondary_location: GetFavoritesQuery.Secondary_location? = null
      var _primary_location: GetFavoritesQuery.Primary_location? = null
      var _badges: GetFavoritesQuery.Badges? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _is_approved = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _is_premium_member = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _is_diamond_member = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _is_online = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _is_background_checked = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _conversation_uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _online_status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _photos_count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Here nullable() sits outside list(), the reverse of Favorites: the whole array may be
          // null, and each element is an Int? from NullableIntAdapter. So [4, null] gives a list
          // of 2, and null gives null.
          10 -> _favorited_by = NullableIntAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          11 -> _favorites = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> _is_interacted = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // profile_pic, pivot, profile_attributes and the two location fields each open their own
          // nested object through obj(), and each branch delegates to the adapter of the same name
          // further down.
          13 -> _profile_pic = Profile_pic.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // profileviews_is_unread is a string read at index 14 and is separate from is_unread
          // inside pivot.
          14 -> _profileviews_is_unread = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _pivot = Pivot.obj().nullable().fromJson(reader,
              customScalarAdapters)
          16 -> _profile_attributes = Profile_attributes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          17 -> _secondary_location = Secondary_location.obj().nullable().fromJson(reader,
              customScalarAdapters)
          18 -> _primary_location = Primary_location.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // badges has the last index, 19, so a name added after it in RESPONSE_NAMES needs a new
          // branch at 20.
          19 -> _badges = Badges.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments map each local to its field, so the argument order here does not depend on
      // the index order above.
      return GetFavoritesQuery.Data1(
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
        favorited_by = _favorited_by,
        favorites = _favorites,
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
     * Writes all twenty keys in the same order as RESPONSE_NAMES, including keys whose value is
     * null, so writing a sparse entry back out produces a complete object with nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Data1) {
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
      writer.name("favorited_by")
      // List fields use the same wrapper chain as on read, so a null list is written as a JSON
      // null, and so is each null element inside a list.
      NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.favorited_by)
      writer.name("favorites")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.favorites)
      writer.name("is_interacted")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.is_interacted)
      writer.name("profile_pic")
      // Each nested object is written through obj(), which supplies the braces that
      // Profile_pic.toJson and the other adapters leave out.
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
      // badges is written last, matching its place at the end of RESPONSE_NAMES.
      Badges.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Adapter for profile_pic, with two optional strings: thumb at index 0 and thumb2x at index 1.
   */
  object Profile_pic : Adapter<GetFavoritesQuery.Profile_pic> {
    val RESPONSE_NAMES: List<String> = listOf("thumb", "thumb2x")

    /**
     * Stops before the closing brace of profile_pic; consuming that brace is left to the obj()
     * wrapper used in Data1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Profile_pic {
      var _thumb: String? = null
      var _thumb2x: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Profile_pic(
        thumb = _thumb,
        thumb2x = _thumb2x
      )
    }

    /**
     * Writes thumb and then thumb2x, each as a JSON null when unset.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Profile_pic) {
      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)
    }
  }

  /**
   * Adapter for the pivot object, which holds only is_unread, as a string.
   */
  object Pivot : Adapter<GetFavoritesQuery.Pivot> {
    val RESPONSE_NAMES: List<String> = listOf("is_unread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Pivot {
      var _is_unread: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _is_unread = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Pivot(
        is_unread = _is_unread
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Pivot) {
      writer.name("is_unread")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_unread)
    }
  }

  /**
   * Adapter for profile_attributes. Each of its three fields is an array of small objects rather
   * than a single value.
   */
  object Profile_attributes : Adapter<GetFavoritesQuery.Profile_attributes> {
    val RESPONSE_NAMES: List<String> = listOf("sex", "account_type", "username")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Profile_attributes {
      // Each field is a nullable List of nullable elements, matching the .list().nullable() chains
      // below.
      var _sex: List<GetFavoritesQuery.Sex?>? = null
      var _account_type: List<GetFavoritesQuery.Account_type?>? = null
      var _username: List<GetFavoritesQuery.Username?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With this chain order, "sex": null gives a null list, and "sex": [] gives an empty
          // list. "sex": [null, {"value": "x"}] gives a list of size 2 whose first element is null
          // and whose second is a Sex with value "x".
          0 -> _sex = Sex.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _account_type = Account_type.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _username = Username.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Profile_attributes(
        sex = _sex,
        account_type = _account_type,
        username = _username
      )
    }

    /**
     * Writes the three arrays in list order; the same wrapper chains write a null array, or a null
     * element, as a JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Profile_attributes) {
      writer.name("sex")
      Sex.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.sex)
      writer.name("account_type")
      Account_type.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.account_type)
      writer.name("username")
      Username.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.username)
    }
  }

  /**
   * Sex, Account_type and Username share one shape: a single string under the key value, at index
   * 0.
   */
  object Sex : Adapter<GetFavoritesQuery.Sex> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Sex {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Sex(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Sex) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single value key as Sex, but this adapter builds a GetFavoritesQuery.Account_type.
   */
  object Account_type : Adapter<GetFavoritesQuery.Account_type> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Account_type {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Account_type(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Account_type) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Builds a GetFavoritesQuery.Username from the value key; for {"value": null} the result holds a
   * null value.
   */
  object Username : Adapter<GetFavoritesQuery.Username> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Username {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Username(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Username) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adapter for secondary_location, which has is_primary as a string at index 0 and city at index
   * 1; Primary_location below reads only city.
   */
  object Secondary_location : Adapter<GetFavoritesQuery.Secondary_location> {
    val RESPONSE_NAMES: List<String> = listOf("is_primary", "city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Secondary_location {
      var _is_primary: String? = null
      var _city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _is_primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Secondary_location(
        is_primary = _is_primary,
        city = _city
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Secondary_location) {
      writer.name("is_primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_primary)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Reads only city; an is_primary key inside primary_location is skipped, since it is not in this
   * list.
   */
  object Primary_location : Adapter<GetFavoritesQuery.Primary_location> {
    val RESPONSE_NAMES: List<String> = listOf("city")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Primary_location {
      var _city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Primary_location(
        city = _city
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Primary_location) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Adapter for the badges object, whose eleven fields are each a small object holding Boolean
   * values.
   */
  object Badges : Adapter<GetFavoritesQuery.Badges> {
    /**
     * Eleven names, from selfie at 0 to premium at 10; the when below has one branch per index.
     */
    val RESPONSE_NAMES: List<String> = listOf("selfie", "identification", "founder",
        "college_member", "background_check", "photo", "linkedin", "instagram", "facebook", "diamond",
        "premium")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Badges {
      // Every badge starts as null, so a badges object that lists only some badges yields a Badges
      // with the rest null.
      var _selfie: GetFavoritesQuery.Selfie? = null
      var _identification: GetFavoritesQuery.Identification? = null
      var _founder: GetFavoritesQuery.Founder? = null
      var _college_member: GetFavoritesQuery.College_member? = null
      var _background_check: GetFavoritesQuery.Background_check? = null
      var _photo: GetFavoritesQuery.Photo? = null
      var _linkedin: GetFavoritesQuery.Linkedin? = null
      var _instagram: GetFavoritesQuery.Instagram? = null
      var _facebook: GetFavoritesQuery.Facebook? = null
      var _diamond: GetFavoritesQuery.Diamond? = null
      var _premium: GetFavoritesQuery.Premium? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _selfie = Selfie.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _identification = Identification.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _founder = Founder.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _college_member = College_member.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _background_check = Background_check.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _photo = Photo.obj().nullable().fromJson(reader, customScalarAdapters)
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
      return GetFavoritesQuery.Badges(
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
     * Writes all eleven badges in list order, null ones as JSON null, each through obj(), so the
     * badge adapter itself writes only its inner keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Badges) {
      writer.name("selfie")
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
   * Adapter for the selfie badge, a single Boolean under value: {"value": true} yields
   * Selfie(value = true), and {} yields Selfie(value = null).
   */
  object Selfie : Adapter<GetFavoritesQuery.Selfie> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Selfie {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Selfie(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Selfie) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Identification, Founder and College_member repeat Selfie's single value shape, each building
   * its own GetFavoritesQuery type.
   */
  object Identification : Adapter<GetFavoritesQuery.Identification> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Identification {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Identification(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Identification) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object Founder : Adapter<GetFavoritesQuery.Founder> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Founder {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Founder(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Founder) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object College_member : Adapter<GetFavoritesQuery.College_member> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.College_member {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.College_member(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.College_member) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Background_check adds a second Boolean, eligible, at index 1, so the two can differ; for
   * example, value false with eligible true.
   */
  object Background_check : Adapter<GetFavoritesQuery.Background_check> {
    val RESPONSE_NAMES: List<String> = listOf("value", "eligible")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Background_check {
      var _value: Boolean? = null
      var _eligible: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Background_check(
        value = _value,
        eligible = _eligible
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetFavoritesQuery.Background_check) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eligible)
    }
  }

  /**
   * Photo and the three adapters after it read value at index 0 and enabled at index 1, both as
   * Boolean?; {"enabled": true} alone gives value null and enabled true.
   */
  object Photo : Adapter<GetFavoritesQuery.Photo> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Photo {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Photo(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Photo) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same two-key shape as Photo: value at 0 and enabled at 1, each null when its key is absent.
   */
  object Linkedin : Adapter<GetFavoritesQuery.Linkedin> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Linkedin {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Linkedin(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Linkedin) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  object Instagram : Adapter<GetFavoritesQuery.Instagram> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Instagram {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Instagram(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Instagram) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  object Facebook : Adapter<GetFavoritesQuery.Facebook> {
    val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Facebook {
      var _value: Boolean? = null
      var _enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Facebook(
        value = _value,
        enabled = _enabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Facebook) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Diamond and Premium carry only value, without the enabled key of the four badges before them.
   */
  object Diamond : Adapter<GetFavoritesQuery.Diamond> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Diamond {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Diamond(
        value = _value
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Diamond) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Badges reaches this adapter through index 10, its last branch.
   */
  object Premium : Adapter<GetFavoritesQuery.Premium> {
    val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFavoritesQuery.Premium {
      var _value: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFavoritesQuery.Premium(
        value = _value
      )
    }

    /**
     * Writes value even when it is null, as each toJson in this tree does for its keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFavoritesQuery.Premium) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
