/*
 * Converts the JSON response of the hidden members query to and from the GetHiddenMembersQuery
 * model classes, with one adapter object per nested type. Reading starts at Data, which hands the
 * "hides" object to Hides. Hides reads its "data" array one element at a time through Data1, which
 * in turn passes its nested objects to Profile_pic, Profile_attributes and Primary_location. Every
 * field is nullable, so a missing key leaves its value null instead of failing. Writing walks the
 * same tree and emits every key, even when its value is null.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetHiddenMembersQuery

/**
 * Silences warnings about shadowed names and unused lambda parameters; it has no effect at run
 * time.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetHiddenMembersQuery_ResponseAdapter {
  
   /**
    * Adapter for the root of the response; it holds no state, so the single instance can be
    * shared.
    */
   object Data : Adapter<GetHiddenMembersQuery.Data> {
    /**
     * The position of each key in this list is the number selectName returns for it, so the when
     * branches below depend on this order and must be renumbered if a name is inserted.
     */
    val RESPONSE_NAMES: List<String> = listOf("hides")
  
    /**
     * Reads keys only and never opens or closes the object itself, so the caller must already have
     * positioned the reader inside the response object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Data {
      var hides: GetHiddenMembersQuery.Hides? = null
      // selectName returns the index of the next recognised key and skips the values of keys not
      // in the list; when the object has no keys left it returns -1, which hits else and ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Hides.fromJson, and nullable()
          // turns a JSON null into a Kotlin null without calling Hides. If the key appears twice,
          // the later value overwrites the earlier one.
          0 -> hides = Hides.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "hides" was absent, the model is built with hides = null; nothing requires the key to
      // be present.
      return GetHiddenMembersQuery.Data(
        hides = hides
      )
    }
  
    /**
     * Writes only the key and its value, so the enclosing object must already be open on the
     * writer; a null hides becomes an explicit JSON null rather than being omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Data) {
      writer.name("hides")
      Hides.obj().nullable().toJson(writer, customScalarAdapters, value.hides)
    }
  }

   object Hides : Adapter<GetHiddenMembersQuery.Hides> {
    val RESPONSE_NAMES: List<String> = listOf("data")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Hides {
      var data: List<GetHiddenMembersQuery.Data1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose from the inside out: each element is an object or null, and the
          // array itself may be null. For example, [{"uid":"a"}, null] yields a two-element list
          // whose second entry is null, while a JSON null yields a null list rather than an empty
          // one.
          0 -> data = Data1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Hides(
        data = data
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Hides) {
      writer.name("data")
      // Uses the same chain as reading, so a list that is read and written back keeps its null
      // elements and its order.
      Data1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.data)
    }
  }

   /**
    * Adapter for one entry of the hides data array.
    */
   object Data1 : Adapter<GetHiddenMembersQuery.Data1> {
    /**
     * Ten keys mapped to indices 0 through 9; the when in fromJson relies on exactly this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "profile_pic", "is_approved", "is_premium_member", "is_diamond_member", "is_online", "is_background_checked", "age", "profile_attributes", "primary_location")
  
    /**
     * Each local starts as null and is set only when its key is seen, so absent keys stay null in
     * the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Data1 {
      var uid: String? = null
      var profile_pic: GetHiddenMembersQuery.Profile_pic? = null
      var is_approved: Boolean? = null
      var is_premium_member: Boolean? = null
      var is_diamond_member: Boolean? = null
      var is_online: Boolean? = null
      var is_background_checked: Boolean? = null
      var age: Int? = null
      var profile_attributes: GetHiddenMembersQuery.Profile_attributes? = null
      var primary_location: GetHiddenMembersQuery.Primary_location? = null
      // Trace for {"age":30,"nickname":"x","uid":"u1"}: selectName returns 7 and age becomes 30,
      // then "nickname" is skipped, then 0 sets uid to "u1", then -1 ends the loop; the other
      // eight fields stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> profile_pic = Profile_pic.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> is_approved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> is_premium_member = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> is_diamond_member = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> is_online = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> is_background_checked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> age = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> profile_attributes = Profile_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> primary_location = Primary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments bind the locals to the model fields, so the order of the constructor
      // parameters does not matter here.
      return GetHiddenMembersQuery.Data1(
        uid = uid,
        profile_pic = profile_pic,
        is_approved = is_approved,
        is_premium_member = is_premium_member,
        is_diamond_member = is_diamond_member,
        is_online = is_online,
        is_background_checked = is_background_checked,
        age = age,
        profile_attributes = profile_attributes,
        primary_location = primary_location
      )
    }
  
    /**
     * Always writes all ten keys in the order of RESPONSE_NAMES, whatever order they arrived in,
     * so the key order of a round-tripped object can differ from its input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Data1) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("profile_pic")
      Profile_pic.obj().nullable().toJson(writer, customScalarAdapters, value.profile_pic)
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
      Profile_attributes.obj().nullable().toJson(writer, customScalarAdapters, value.profile_attributes)
      writer.name("primary_location")
      Primary_location.obj().nullable().toJson(writer, customScalarAdapters, value.primary_location)
    }
  }

   /**
    * Adapter for the nested profile_pic object, which holds two nullable strings.
    */
   object Profile_pic : Adapter<GetHiddenMembersQuery.Profile_pic> {
    val RESPONSE_NAMES: List<String> = listOf("thumb2x", "thumb")
  
    /**
     * An absent or null key leaves its string null; any other keys inside the object are skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Profile_pic {
      var thumb2x: String? = null
      var thumb: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Profile_pic(
        thumb2x = thumb2x,
        thumb = thumb
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Profile_pic) {
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)
      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

   /**
    * Adapter whose four attributes are each an array of single-field objects rather than a plain
    * value.
    */
   object Profile_attributes : Adapter<GetHiddenMembersQuery.Profile_attributes> {
    val RESPONSE_NAMES: List<String> = listOf("account_type", "sex", "username", "heading")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Profile_attributes {
      var account_type: List<GetHiddenMembersQuery.Account_type?>? = null
      var sex: List<GetHiddenMembersQuery.Sex?>? = null
      var username: List<GetHiddenMembersQuery.Username?>? = null
      var heading: List<GetHiddenMembersQuery.Heading?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, "account_type": [{"value":"v"}] gives a list of one Account_type whose
          // value is "v"; an empty array gives an empty list, and JSON null gives null.
          0 -> account_type = Account_type.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> sex = Sex.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> username = Username.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> heading = Heading.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Profile_attributes(
        account_type = account_type,
        sex = sex,
        username = username,
        heading = heading
      )
    }
  
    /**
     * Writes the four arrays in list order, using the same chains as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Profile_attributes) {
      writer.name("account_type")
      Account_type.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.account_type)
      writer.name("sex")
      Sex.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sex)
      writer.name("username")
      Username.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.username)
      writer.name("heading")
      Heading.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.heading)
    }
  }

   /**
    * Holds one nullable string under "value"; Sex, Username and Heading below have exactly the
    * same shape and differ only in the model class they build.
    */
   object Account_type : Adapter<GetHiddenMembersQuery.Account_type> {
    val RESPONSE_NAMES: List<String> = listOf("value")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Account_type {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A duplicate "value" key keeps the last value read.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Account_type(
        value = value
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Account_type) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

   /**
    * Same single "value" layout as Account_type, building GetHiddenMembersQuery.Sex.
    */
   object Sex : Adapter<GetHiddenMembersQuery.Sex> {
    val RESPONSE_NAMES: List<String> = listOf("value")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Sex {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Sex(
        value = value
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Sex) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

   /**
    * Same single "value" layout as Account_type, building GetHiddenMembersQuery.Username.
    */
   object Username : Adapter<GetHiddenMembersQuery.Username> {
    val RESPONSE_NAMES: List<String> = listOf("value")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Username {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Username(
        value = value
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Username) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

   /**
    * Same single "value" layout as Account_type, building GetHiddenMembersQuery.Heading.
    */
   object Heading : Adapter<GetHiddenMembersQuery.Heading> {
    val RESPONSE_NAMES: List<String> = listOf("value")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Heading {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Heading(
        value = value
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Heading) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

   /**
    * Only "city" is read from the location object; selectName skips every other key in it.
    */
   object Primary_location : Adapter<GetHiddenMembersQuery.Primary_location> {
    val RESPONSE_NAMES: List<String> = listOf("city")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetHiddenMembersQuery.Primary_location {
      var city: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetHiddenMembersQuery.Primary_location(
        city = city
      )
    }
  
    /**
     * The city key is written even when its value is null, so the output object always has exactly
     * one key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetHiddenMembersQuery.Primary_location) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }
}
