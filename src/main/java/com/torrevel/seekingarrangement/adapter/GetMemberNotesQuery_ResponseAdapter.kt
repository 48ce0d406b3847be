/*
 * Converts the member-notes query response between JSON and its Kotlin result objects, using one
 * nested adapter object per response type. Reading starts at Data, which passes the memberNotes
 * object to MemberNotes. MemberNotes reads a list of Data1 entries, and each entry holds two
 * timestamps and a Member with its picture, attribute lists and location. Every fromJson runs the
 * same loop: it matches keys against RESPONSE_NAMES, hands each value to that field's adapter, and
 * builds the result once no listed key remains. Each toJson writes the same keys in RESPONSE_NAMES
 * order through the same adapters, and no state is kept between calls.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetMemberNotesQuery
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNCHECKED_CAST")
object GetMemberNotesQuery_ResponseAdapter {
  /**
   * fromJson here never opens an object itself, so the reader must already be inside the top-level
   * object when this is called; the nested adapters get their opening and closing from obj().
   */
  object Data : Adapter<GetMemberNotesQuery.Data> {
    /**
     * A name's position in this list is the number its when branch matches on, so reordering names
     * means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("memberNotes")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Data {
      // Stays null if the key never appears, so a response without memberNotes yields Data(null)
      // instead of an error.
      var memberNotes: GetMemberNotesQuery.MemberNotes? = null

      // selectName skips keys that are not listed and returns the index of a listed one. Any other
      // result, as at the end of the object, falls to else and ends the loop. A repeated key
      // simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> memberNotes = MemberNotes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Data(memberNotes)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Data) {
      // Only the name/value pair is written here, while the caller owns the surrounding braces;
      // memberNotes is written even when null.
      writer.name("memberNotes")
      MemberNotes.obj().nullable()
          .toJson(writer, customScalarAdapters, value.memberNotes)
    }
  }

  /**
   * Reached only through obj(), which wraps this adapter with the object's opening and closing so
   * that fromJson sees just the fields.
   */
  object MemberNotes : Adapter<GetMemberNotesQuery.MemberNotes> {
    public val RESPONSE_NAMES: List<String> = listOf("data")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.MemberNotes {
      var data: List<GetMemberNotesQuery.Data1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose inside-out: each element is an object that may be null, list()
          // collects those elements, and the outer nullable() lets the whole list be null. For
          // [{...}, null], data becomes a two-entry list whose second entry is null; a JSON null
          // gives null.
          0 -> data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.MemberNotes(data)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.MemberNotes) {
      writer.name("data")
      // This chain mirrors the one used for reading, so a written list reads back with the same
      // shape and the same null entries.
      Data1.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.data)
    }
  }

  object Data1 : Adapter<GetMemberNotesQuery.Data1> {
    /**
     * Keys are matched exactly, snake_case included, against the JSON names.
     */
    public val RESPONSE_NAMES: List<String> = listOf("updated_at", "created_at", "member")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Data1 {
      // The timestamps stay untyped: NullableAnyAdapter passes through whatever JSON value
      // arrives, so a caller must check its type before using it.
      var updated_at: Any? = null
      var created_at: Any? = null
      var member: GetMemberNotesQuery.Member? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updated_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // A member that is absent or null leaves member null, and the entry still carries its
          // timestamps.
          2 -> member = Member.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Data1(updated_at,created_at,member)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Data1) {
      writer.name("updated_at")
      // The untyped value is written back in the form it was read, so a string stays a string and
      // a number stays a number.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
      writer.name("created_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("member")
      Member.obj().nullable()
          .toJson(writer, customScalarAdapters, value.member)
    }
  }

  /**
   * Builds a member from up to ten fields read in whatever order the JSON gives them; any key
   * missing from the response leaves its field null.
   */
  object Member : Adapter<GetMemberNotesQuery.Member> {
    /**
     * For example, is_online sits at index 5 and is handled by branch 5 below. Inserting a name
     * earlier in the list would shift every later index and send values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uid", "profile_pic", "is_approved", "is_premium_member", "is_diamond_member", "is_online", "is_background_checked", "age", "profile_attributes", "primary_location")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Member {
      var uid: String? = null
      var profile_pic: GetMemberNotesQuery.Profile_pic? = null
      var is_approved: Boolean? = null
      var is_premium_member: Boolean? = null
      var is_diamond_member: Boolean? = null
      var is_online: Boolean? = null
      var is_background_checked: Boolean? = null
      var age: Int? = null
      var profile_attributes: GetMemberNotesQuery.Profile_attributes? = null
      var primary_location: GetMemberNotesQuery.Primary_location? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> profile_pic = Profile_pic.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> is_approved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_premium_member = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_diamond_member = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> is_online = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> is_background_checked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A value the reader cannot read as an Int makes this call fail instead of producing
          // null.
          7 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> profile_attributes = Profile_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> primary_location = Primary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Member(uid,profile_pic,is_approved,is_premium_member,is_diamond_member,is_online,is_background_checked,age,profile_attributes,primary_location)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Member) {
      // Every key is written in RESPONSE_NAMES order, and null fields are written as JSON null
      // instead of being left out.
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("profile_pic")
      Profile_pic.obj().nullable()
          .toJson(writer, customScalarAdapters, value.profile_pic)
      writer.name("is_approved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_approved)
      writer.name("is_premium_member")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_premium_member)
      writer.name("is_diamond_member")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_diamond_member)
      writer.name("is_online")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_online)
      writer.name("is_background_checked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_background_checked)
      writer.name("age")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.age)
      writer.name("profile_attributes")
      Profile_attributes.obj().nullable()
          .toJson(writer, customScalarAdapters, value.profile_attributes)
      writer.name("primary_location")
      Primary_location.obj().nullable()
          .toJson(writer, customScalarAdapters, value.primary_location)
    }
  }

  /**
   * thumb2x and thumb are read as two independent nullable strings; neither is derived from the
   * other.
   */
  object Profile_pic : Adapter<GetMemberNotesQuery.Profile_pic> {
    public val RESPONSE_NAMES: List<String> = listOf("thumb2x", "thumb")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Profile_pic {
      var thumb2x: String? = null
      var thumb: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Profile_pic(thumb2x,thumb)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Profile_pic) {
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)
      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

  /**
   * Each attribute is a nullable list of nullable single-key objects, so username, for instance,
   * arrives as a list of {value} entries and not as a plain string.
   */
  object Profile_attributes : Adapter<GetMemberNotesQuery.Profile_attributes> {
    public val RESPONSE_NAMES: List<String> = listOf("account_type", "sex", "username", "heading")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMemberNotesQuery.Profile_attributes {
      var account_type: List<GetMemberNotesQuery.Account_type?>? = null
      var sex: List<GetMemberNotesQuery.Sex?>? = null
      var username: List<GetMemberNotesQuery.Username?>? = null
      var heading: List<GetMemberNotesQuery.Heading?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same inside-out chain as for data: the elements may be null, and so may the list
          // itself.
          0 -> account_type = Account_type.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> sex = Sex.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> username = Username.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> heading = Heading.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Profile_attributes(account_type,sex,username,heading)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Profile_attributes) {
      // The four lists are written in the same order as RESPONSE_NAMES, each through the chain
      // used to read it.
      writer.name("account_type")
      Account_type.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.account_type)
      writer.name("sex")
      Sex.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.sex)
      writer.name("username")
      Username.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.username)
      writer.name("heading")
      Heading.obj().nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.heading)
    }
  }

  /**
   * Only city is read; any other location keys in the response are skipped.
   */
  object Primary_location : Adapter<GetMemberNotesQuery.Primary_location> {
    public val RESPONSE_NAMES: List<String> = listOf("city")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetMemberNotesQuery.Primary_location {
      var city: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Primary_location(city)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Primary_location) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Account_type, Sex, Username and Heading share one shape with a single value key, but each
   * builds a distinct result type.
   */
  object Account_type : Adapter<GetMemberNotesQuery.Account_type> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Account_type {
      // If the value key is missing, value stays null and the result is Account_type(null).
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Account_type(value)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Account_type) {
      // Here value is the whole Account_type, so value.value is its single string field.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-key pattern as Account_type, producing a Sex entry.
   */
  object Sex : Adapter<GetMemberNotesQuery.Sex> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Sex {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Sex(value)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Sex) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-key pattern, producing one Username entry of the list read in Profile_attributes.
   */
  object Username : Adapter<GetMemberNotesQuery.Username> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Username {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Username(value)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Username) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-key pattern, producing one Heading entry.
   */
  object Heading : Adapter<GetMemberNotesQuery.Heading> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberNotesQuery.Heading {
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> return GetMemberNotesQuery.Heading(value)
        }
      }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetMemberNotesQuery.Heading) {
      // As in the other single-key adapters, value.value is the field, written as null when
      // absent.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
