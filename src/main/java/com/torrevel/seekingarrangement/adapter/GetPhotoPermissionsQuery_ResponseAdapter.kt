/*
 * Converts the JSON response of the photo-permissions GraphQL query to and from
 * GetPhotoPermissionsQuery's nested Kotlin types, with one adapter object per object level.
 * Reading starts at Data, which passes the "photoPermissions" value to PhotoPermissions. Its
 * "data" array holds Data1 entries, and each entry's "viewer_profile" fans out to picture,
 * attribute-list and location adapters. Every fromJson reads names until selectName gives a result
 * outside its branches, so absent fields stay null, and every toJson writes all its fields with
 * nulls included.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetPhotoPermissionsQuery

/**
 * Namespace only; each nested object is a stateless Adapter, and nested objects are reached
 * through obj(), which opens and closes the JSON object around the inner fromJson or toJson call
 * so the inner code handles only name and value pairs.
 */
public object GetPhotoPermissionsQuery_ResponseAdapter {
  /**
   * Root adapter; here it is used without obj(), so its fromJson starts reading names at once and
   * its toJson writes only a name and value pair, leaving the enclosing object to be opened and
   * closed outside these methods.
   */
  public object Data : Adapter<GetPhotoPermissionsQuery.Data> {
    /**
     * The index in this list is what selectName returns, so position 0 must stay matched to the 0
     * branch in fromJson; adding a field means appending a name and a matching when branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("photoPermissions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Data {
      // Stays null when the key never appears, which gives the same Data as an explicit JSON null.
      var _photoPermissions: GetPhotoPermissionsQuery.PhotoPermissions? = null
      // With a single known name, any result other than 0 from selectName reaches the else branch
      // and stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null yields null through nullable(); an object is read by PhotoPermissions
          // inside obj(). If the key appeared twice, the second read would overwrite the first.
          0 -> _photoPermissions = PhotoPermissions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Data(
        photoPermissions = _photoPermissions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Data
    ) {
      // The key is written even when the value is null, so the output always contains
      // "photoPermissions", either as null or as an object.
      writer.name("photoPermissions")
      PhotoPermissions.obj().nullable().toJson(writer, customScalarAdapters,
          value.photoPermissions)
    }
  }

  /**
   * Reads the "photoPermissions" object, whose only field is the "data" array.
   */
  public object PhotoPermissions : Adapter<GetPhotoPermissionsQuery.PhotoPermissions> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.PhotoPermissions {
      // Both the list and its elements are nullable, so a missing array and null entries inside it
      // are both kept.
      var _data: List<GetPhotoPermissionsQuery.Data1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain works from the inside out: obj() reads one object, nullable() lets an
          // element be null, list() reads the array, and the outer nullable() lets the whole value
          // be null. For example "data": [null, {"viewer_profile": null}] gives a two-item list
          // whose first item is null and whose second is a Data1 with viewer_profile null.
          0 -> _data = Data1.obj().nullable()
              .list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.PhotoPermissions(
        data = _data
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.PhotoPermissions
    ) {
      writer.name("data")
      // Uses the same adapter chain as fromJson, so what is written here reads back into the same
      // shape, with null entries kept at their positions.
      Data1.obj().nullable()
          .list().nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Reads one element of the "data" array; its only field is "viewer_profile".
   */
  public object Data1 : Adapter<GetPhotoPermissionsQuery.Data1> {
    public val RESPONSE_NAMES: List<String> = listOf("viewer_profile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Data1 {
      var _viewer_profile: GetPhotoPermissionsQuery.Viewer_profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent "viewer_profile" leaves the field null; an object goes to
          // Viewer_profile.
          0 -> _viewer_profile = Viewer_profile.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Data1(
        viewer_profile = _viewer_profile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Data1
    ) {
      // Emitted even when null, matching the write-every-field pattern of the other toJson
      // methods.
      writer.name("viewer_profile")
      Viewer_profile.obj().nullable().toJson(writer, customScalarAdapters,
          value.viewer_profile)
    }
  }

  public object Viewer_profile : Adapter<GetPhotoPermissionsQuery.Viewer_profile> {
    /**
     * Ten names; each index 0 to 9 must match the when branch with the same number in fromJson, so
     * reordering this list without reordering the branches would store values in the wrong
     * variables. toJson writes its keys in this same order, but it uses literal strings rather
     * than this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uid", "profile_pic", "is_approved",
        "is_premium_member", "is_diamond_member", "is_online", "is_background_checked", "age",
        "profile_attributes", "primary_location")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Viewer_profile {
      // There is one local per field, all starting at null, so any key missing from the input
      // leaves that property null in the result.
      var _uid: String? = null
      var _profile_pic: GetPhotoPermissionsQuery.Profile_pic? = null
      var _is_approved: Boolean? = null
      var _is_premium_member: Boolean? = null
      var _is_diamond_member: Boolean? = null
      var _is_online: Boolean? = null
      var _is_background_checked: Boolean? = null
      var _age: Int? = null
      var _profile_attributes: GetPhotoPermissionsQuery.Profile_attributes? = null
      var _primary_location: GetPhotoPermissionsQuery.Primary_location? = null
      // Each call to selectName maps the next key to its index in RESPONSE_NAMES, so the matching
      // branch is chosen by name. The loop ends on any result outside 0 to 9.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _profile_pic = Profile_pic.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The scalar fields use the library's nullable Boolean, Int and String adapters, which
          // accept a JSON null as well as a value.
          2 -> _is_approved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _is_premium_member = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _is_diamond_member = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> _is_online = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _is_background_checked = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Read as an Int through NullableIntAdapter; no range check is done here.
          7 -> _age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The attribute groups are nested objects, read by Profile_attributes inside obj().
          8 -> _profile_attributes = Profile_attributes.obj().nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _primary_location = Primary_location.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Viewer_profile(
        uid = _uid,
        profile_pic = _profile_pic,
        is_approved = _is_approved,
        is_premium_member = _is_premium_member,
        is_diamond_member = _is_diamond_member,
        is_online = _is_online,
        is_background_checked = _is_background_checked,
        age = _age,
        profile_attributes = _profile_attributes,
        primary_location = _primary_location
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Viewer_profile
    ) {
      // Each key is followed at once by its value, keeping the writer's name and value pairs in
      // step.
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("profile_pic")
      Profile_pic.obj().nullable().toJson(writer, customScalarAdapters,
          value.profile_pic)
      writer.name("is_approved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_approved)
      writer.name("is_premium_member")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_premium_member)
      writer.name("is_diamond_member")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_diamond_member)
      writer.name("is_online")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_online)
      writer.name("is_background_checked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.is_background_checked)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("profile_attributes")
      Profile_attributes.obj().nullable().toJson(writer, customScalarAdapters,
          value.profile_attributes)
      writer.name("primary_location")
      Primary_location.obj().nullable().toJson(writer, customScalarAdapters,
          value.primary_location)
    }
  }

  /**
   * Reads the picture object, which has two nullable string fields, "thumb2x" and "thumb".
   */
  public object Profile_pic : Adapter<GetPhotoPermissionsQuery.Profile_pic> {
    public val RESPONSE_NAMES: List<String> = listOf("thumb2x", "thumb")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Profile_pic {
      var _thumb2x: String? = null
      var _thumb: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are plain strings with no format checks; a missing key leaves the field
          // null.
          0 -> _thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Profile_pic(
        thumb2x = _thumb2x,
        thumb = _thumb
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Profile_pic
    ) {
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)
      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

  /**
   * Holds four groups, each a nullable JSON array of objects with a single "value" string.
   */
  public object Profile_attributes : Adapter<GetPhotoPermissionsQuery.Profile_attributes> {
    public val RESPONSE_NAMES: List<String> = listOf("account_type", "sex", "username", "heading")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Profile_attributes {
      // Each list and each element inside it can be null, using the same
      // nullable().list().nullable() chain as PhotoPermissions.data.
      var _account_type: List<GetPhotoPermissionsQuery.Account_type?>? = null
      var _sex: List<GetPhotoPermissionsQuery.Sex?>? = null
      var _username: List<GetPhotoPermissionsQuery.Username?>? = null
      var _heading: List<GetPhotoPermissionsQuery.Heading?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example "account_type": [{"value": "x"}, null] becomes a two-element list: an
          // Account_type with value "x", then null.
          0 -> _account_type = Account_type.obj().nullable()
              .list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _sex = Sex.obj().nullable()
              .list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _username = Username.obj().nullable()
              .list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _heading = Heading.obj().nullable()
              .list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Profile_attributes(
        account_type = _account_type,
        sex = _sex,
        username = _username,
        heading = _heading
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Profile_attributes
    ) {
      // Each array is written through the same chain used to read it, so null lists and null
      // elements survive a write followed by a read.
      writer.name("account_type")
      Account_type.obj().nullable()
          .list().nullable().toJson(writer, customScalarAdapters, value.account_type)
      writer.name("sex")
      Sex.obj().nullable()
          .list().nullable().toJson(writer, customScalarAdapters, value.sex)
      writer.name("username")
      Username.obj().nullable()
          .list().nullable().toJson(writer, customScalarAdapters, value.username)
      writer.name("heading")
      Heading.obj().nullable()
          .list().nullable().toJson(writer, customScalarAdapters, value.heading)
    }
  }

  /**
   * Account_type, Sex, Username and Heading share the same one-field shape: they read "value" as a
   * nullable string and write it back under the same key.
   */
  public object Account_type : Adapter<GetPhotoPermissionsQuery.Account_type> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Account_type {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Account_type(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Account_type
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Works the same way as Account_type, producing one element of the sex list.
   */
  public object Sex : Adapter<GetPhotoPermissionsQuery.Sex> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Sex {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Sex(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Sex
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Builds a Username element from its "value" string, in the same way as Account_type.
   */
  public object Username : Adapter<GetPhotoPermissionsQuery.Username> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Username {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Username(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Username
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Builds a Heading element from its "value" string, in the same way as Account_type.
   */
  public object Heading : Adapter<GetPhotoPermissionsQuery.Heading> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Heading {
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Heading(
        value = _value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Heading
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the location object, whose only field is "city".
   */
  public object Primary_location : Adapter<GetPhotoPermissionsQuery.Primary_location> {
    public val RESPONSE_NAMES: List<String> = listOf("city")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPhotoPermissionsQuery.Primary_location {
      var _city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent "city" leaves the field null.
          0 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPhotoPermissionsQuery.Primary_location(
        city = _city
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPhotoPermissionsQuery.Primary_location
    ) {
      // Always writes "city", even when it is null.
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }
}
