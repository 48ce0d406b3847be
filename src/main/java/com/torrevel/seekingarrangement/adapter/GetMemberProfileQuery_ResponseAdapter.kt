/*
 * Turns the JSON of a GetMemberProfileQuery response into its nested model classes and writes
 * those classes back to JSON, with one stateless adapter object per model type. Decoding starts at
 * Data. Each adapter reads the fields of a JSON object that is already open into local variables,
 * and hands nested objects and arrays to other adapters wrapped with obj(), nullable() and list().
 * Every fromJson loops on selectName against its RESPONSE_NAMES until no listed name remains, then
 * calls the model constructor, so absent fields stay null. Every toJson writes all of its fields
 * in RESPONSE_NAMES order, nulls included, and the positions in each RESPONSE_NAMES list must
 * match the numbered when branches.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetMemberProfileQuery

/**
 * Silences the listed warning categories for every adapter nested in this object, so the long run
 * of near-identical bodies below builds without noise.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "UNCHECKED_CAST_TO_EXTERNAL_INTERFACE", "UnusedImport")
public object GetMemberProfileQuery_ResponseAdapter {
  /**
   * Decodes one element of the account_type array in Profile_attributes: an object whose only
   * field is an optional string named value.
   */
  public object Account_type : Adapter<GetMemberProfileQuery.Account_type> {
    /**
     * Names are matched by position: selectName returns the index into this list, so 0 means
     * value, and the when below relies on that order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * The caller must already have opened the object, because the obj() wrapper that callers put
     * around this adapter does beginObject and endObject. Example: for {"value":"x"}, selectName
     * returns 0 and __value becomes "x". The next call finds no more listed names and the loop
     * ends, giving Account_type(value = "x").
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMemberProfileQuery.Account_type {
      // Starts as null, so a response that omits value and one that sends it as JSON null both
      // give value = null, and the two cases cannot be told apart afterwards.
      var __value: String? = null
      // Runs once per matched name. The reader skips names that are not in RESPONSE_NAMES,
      // together with their values, so extra server fields do not stop decoding.
      while(true) {
        // Any index without a branch of its own falls to else and ends the loop, which is how
        // reaching the end of the object stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          // If value appears twice, each occurrence is read and the last one wins, because the
          // local variable is simply reassigned.
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor runs only after the whole object has been consumed, which leaves the
      // reader at the object's end for the obj() wrapper to close.
      return GetMemberProfileQuery.Account_type(
        value = __value
      )
    }

    /**
     * Writes into an object that the caller has already opened, since obj() supplies the braces. A
     * null value is written as an explicit "value": null, so {} read in and written back out
     * becomes {"value":null}.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Account_type
    ) {
      // The name has to be written just before its value. Writing the string without it would put
      // a bare value inside an object and break the JSON structure.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same one-field layout as Account_type, used for each element of the preferred_min_age list. It
   * keeps value as text and does no conversion to a number.
   */
  public object Preferred_min_age : Adapter<GetMemberProfileQuery.Preferred_min_age> {
    /**
     * The list has one entry, so only index 0 is handled and every other result ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * Example: {"value":null} makes NullableStringAdapter return null, so the result is
     * Preferred_min_age(value = null), the same as for {}.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Preferred_min_age {
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Preferred_min_age(
        value = __value
      )
    }

    /**
     * The output always holds exactly the one value key, whatever extra keys the input had,
     * because unknown names were dropped while reading.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Preferred_min_age
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Mirror of Preferred_min_age for the preferred_max_age list. The two model types are distinct,
   * so their adapters cannot be swapped even though the JSON shape is the same.
   */
  public object Preferred_max_age : Adapter<GetMemberProfileQuery.Preferred_max_age> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * Each call returns a new Preferred_max_age. The adapter object keeps nothing between calls,
     * so one instance serves every element of the list.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Preferred_max_age {
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Preferred_max_age(
        value = __value
      )
    }

    /**
     * Writes "value" followed by the string or null, the same form fromJson accepts, so its own
     * output reads back to an equal object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Preferred_max_age
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-string adapter for each element of the username list that Profile_attributes reads at
   * index 3.
   */
  public object Username : Adapter<GetMemberProfileQuery.Username> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Username {
      // This is a local, set to null again on every call, so one element's value can never carry
      // over into the next element of the list.
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Username(
        value = __value
      )
    }

    /**
     * The output key is the literal value and not username: the outer Profile_attributes adapter
     * writes the username key before the array.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Username
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-string adapter for about_me elements. The text passes through NullableStringAdapter as it
   * is, with no trimming or length limit applied here.
   */
  public object About_me : Adapter<GetMemberProfileQuery.About_me> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * Example: {"value":"hi","lang":"x"} gives About_me(value = "hi"), because lang is not a
     * listed name and is skipped.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.About_me {
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.About_me(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.About_me
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-string adapter for looking_for elements, read by Profile_attributes at index 5.
   */
  public object Looking_for : Adapter<GetMemberProfileQuery.Looking_for> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Looking_for {
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Looking_for(
        value = __value
      )
    }

    /**
     * Emits exactly one key, so the Looking_for in the output is never wider than this single
     * field.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Looking_for
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-string adapter for heading elements, read by Profile_attributes at index 6. It is the last
   * of the value-only string adapters.
   */
  public object Heading : Adapter<GetMemberProfileQuery.Heading> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Heading {
      // Null until a value key arrives. An element sent as {} still builds a Heading, with a null
      // value.
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Heading(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Heading
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * First of the two-field id/value adapters. The same shape is repeated for each attribute type
   * down to Height, and only the model class that is built differs.
   */
  public object Industry : Adapter<GetMemberProfileQuery.Industry> {
    /**
     * Index 0 is id and index 1 is value. Swapping these entries without also swapping the
     * branches below would store each field in the other's slot.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    /**
     * The order of keys in the input does not matter: {"value":"v","id":"7"} gives index 1 and
     * then 0, and builds Industry(id = "7", value = "v").
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Industry {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is kept as the string it arrives as. No conversion to a number happens in this
          // adapter.
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A partial object such as {"id":"7"} still builds, with value left null, because nothing
      // here requires either field.
      return GetMemberProfileQuery.Industry(
        id = __id,
        value = __value
      )
    }

    /**
     * Always writes id before value, whatever the input order was, so {"value":"v","id":"7"} comes
     * back out as {"id":"7","value":"v"}.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Industry
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads gender_preference elements in the same id/value way as Industry, for index 8 of
   * Profile_attributes.
   */
  public object Gender_preference : Adapter<GetMemberProfileQuery.Gender_preference> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    /**
     * Example: {"id":null,"value":"x"} gives Gender_preference(id = null, value = "x"). A JSON
     * null and a missing key have the same effect.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Gender_preference {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Gender_preference(
        id = __id,
        value = __value
      )
    }

    /**
     * Both keys are written even when both fields are null, so the output always has the two-key
     * form {"id":…,"value":…}.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Gender_preference
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * id/value adapter for education elements, read by Profile_attributes at index 9.
   */
  public object Education : Adapter<GetMemberProfileQuery.Education> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    /**
     * Each element of the education array gets its own call with new locals, so the ids of
     * different elements never mix.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Education {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Education(
        id = __id,
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Education
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Builds a Child for each element of the JSON children array. Profile_attributes maps the plural
   * key, at index 10, to this adapter with the singular name.
   */
  public object Child : Adapter<GetMemberProfileQuery.Child> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    /**
     * Example: {"id":"2"} gives Child(id = "2", value = null). A duplicated id key keeps whichever
     * value comes last.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Child {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Child(
        id = __id,
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Child
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * id/value adapter for relationship_status elements, read by Profile_attributes at index 11.
   */
  public object Relationship_status : Adapter<GetMemberProfileQuery.Relationship_status> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Relationship_status {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Relationship_status(
        id = __id,
        value = __value
      )
    }

    /**
     * Writes id and then value, each through NullableStringAdapter, which writes JSON null for a
     * null field.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Relationship_status
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * id/value adapter for smoking elements, read by Profile_attributes at index 12.
   */
  public object Smoking : Adapter<GetMemberProfileQuery.Smoking> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    /**
     * Two branches and a default. Any index other than 0 or 1, including the end of the object,
     * leaves the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Smoking {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Smoking(
        id = __id,
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Smoking
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * id/value adapter for drinking elements, read by Profile_attributes at index 13.
   */
  public object Drinking : Adapter<GetMemberProfileQuery.Drinking> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Drinking {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both arguments are passed by name, so the constructor call keeps working even if the
      // model's parameter order changes.
      return GetMemberProfileQuery.Drinking(
        id = __id,
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Drinking
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * id/value adapter for ethnicity elements, read by Profile_attributes at index 14.
   */
  public object Ethnicity : Adapter<GetMemberProfileQuery.Ethnicity> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Ethnicity {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Ethnicity(
        id = __id,
        value = __value
      )
    }

    /**
     * The key order here is fixed and separate from the input: whatever the response order, the
     * output lists id first.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Ethnicity
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Declared before Height, but the order of declaration has no effect: Profile_attributes picks
   * adapters by key and reads height at index 16 and weight at index 17.
   */
  public object Weight : Adapter<GetMemberProfileQuery.Weight> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    /**
     * Example: {"id":"w1","value":"v"} gives Weight(id = "w1", value = "v"). The value stays a
     * string, with no unit handling here.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Weight {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Weight(
        id = __id,
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Weight
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * id/value adapter for height elements. It is the last of the two-field attribute adapters.
   */
  public object Height : Adapter<GetMemberProfileQuery.Height> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Height {
      var __id: String? = null
      var __value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Height(
        id = __id,
        value = __value
      )
    }

    /**
     * The same two-key output as the other attribute adapters, so code that writes these lists can
     * treat every element alike.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Height
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Adds a description to the id/value shape, for each element of the seeking_tags list that
   * Profile_attributes reads at index 15.
   */
  public object Seeking_tag : Adapter<GetMemberProfileQuery.Seeking_tag> {
    /**
     * Three names at indices 0 to 2, with description at 2. Adding a name here needs a new branch
     * at the matching index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "value", "description")

    /**
     * Example: {"id":"1","description":"d"} gives Seeking_tag(id = "1", value = null, description
     * = "d"), with the missing value left null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Seeking_tag {
      var __id: String? = null
      var __value: String? = null
      var __description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Seeking_tag(
        id = __id,
        value = __value,
        description = __description
      )
    }

    /**
     * Writes id, value and description in that order, all three present even when null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Seeking_tag
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Decodes the single primary_location object inside Profile_attributes. It shares four names
   * with Location but has no name_alpha_2.
   */
  public object Primary_location : Adapter<GetMemberProfileQuery.Primary_location> {
    /**
     * city is 0, country 1, name 2 and country_code 3. The branches below use the same numbers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("city", "country", "name", "country_code")

    /**
     * Example: {"country_code":"C","city":"T"} gives index 3 and then 0, setting country_code to
     * "C" and city to "T", with country and name left null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Primary_location {
      var __city: String? = null
      var __country: String? = null
      var __name: String? = null
      var __country_code: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __country_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Primary_location(
        city = __city,
        country = __country,
        name = __name,
        country_code = __country_code
      )
    }

    /**
     * An input name_alpha_2 key, which Location reads, is dropped by this adapter while reading,
     * so it never appears in this output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Primary_location
    ) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("country_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country_code)
    }
  }

  /**
   * Decodes each element of the locations list on ProfileView: the four Primary_location fields
   * plus name_alpha_2 at index 4.
   */
  public object Location : Adapter<GetMemberProfileQuery.Location> {
    public val RESPONSE_NAMES: List<String> =
        listOf("city", "country", "name", "country_code", "name_alpha_2")

    /**
     * Each element of the locations array gets its own call and its own set of locals that start
     * as null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Location {
      var __city: String? = null
      var __country: String? = null
      var __name: String? = null
      var __country_code: String? = null
      var __name_alpha_2: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __country_code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __name_alpha_2 =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Location(
        city = __city,
        country = __country,
        name = __name,
        country_code = __country_code,
        name_alpha_2 = __name_alpha_2
      )
    }

    /**
     * Writes all five keys in list order. name_alpha_2 comes last and is written as null when
     * absent.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Location
    ) {
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("country_code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country_code)

      writer.name("name_alpha_2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name_alpha_2)
    }
  }

  /**
   * Gathers the attribute groups of a profile. Eighteen of its nineteen fields are arrays of small
   * objects, and only primary_location is a single object.
   */
  public object Profile_attributes : Adapter<GetMemberProfileQuery.Profile_attributes> {
    /**
     * Positions 0 to 18 match the when branches. For example, children is at index 10 and is
     * decoded by Child, and seeking_tags is at 15 and is decoded by Seeking_tag.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("account_type", "preferred_min_age", "preferred_max_age", "username", "about_me",
        "looking_for", "heading", "industry", "gender_preference", "education", "children",
        "relationship_status", "smoking", "drinking", "ethnicity", "seeking_tags", "height", "weight",
        "primary_location")

    /**
     * Each list field stays null unless its key is present. A present key is handed to the
     * matching adapter, which consumes the whole array before control returns to this loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Profile_attributes {
      // List<Account_type?>? has two levels of null: the whole list can be null, and so can any
      // element in it.
      var __account_type: List<GetMemberProfileQuery.Account_type?>? = null
      var __preferred_min_age: List<GetMemberProfileQuery.Preferred_min_age?>? = null
      var __preferred_max_age: List<GetMemberProfileQuery.Preferred_max_age?>? = null
      var __username: List<GetMemberProfileQuery.Username?>? = null
      var __about_me: List<GetMemberProfileQuery.About_me?>? = null
      var __looking_for: List<GetMemberProfileQuery.Looking_for?>? = null
      var __heading: List<GetMemberProfileQuery.Heading?>? = null
      var __industry: List<GetMemberProfileQuery.Industry?>? = null
      var __gender_preference: List<GetMemberProfileQuery.Gender_preference?>? = null
      var __education: List<GetMemberProfileQuery.Education?>? = null
      var __children: List<GetMemberProfileQuery.Child?>? = null
      var __relationship_status: List<GetMemberProfileQuery.Relationship_status?>? = null
      var __smoking: List<GetMemberProfileQuery.Smoking?>? = null
      var __drinking: List<GetMemberProfileQuery.Drinking?>? = null
      var __ethnicity: List<GetMemberProfileQuery.Ethnicity?>? = null
      var __seeking_tags: List<GetMemberProfileQuery.Seeking_tag?>? = null
      var __height: List<GetMemberProfileQuery.Height?>? = null
      var __weight: List<GetMemberProfileQuery.Weight?>? = null
      var __primary_location: GetMemberProfileQuery.Primary_location? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrapper chain reads from the outside in. The outer nullable() accepts JSON null
          // for the whole field, list() walks the array, the inner nullable() accepts null
          // elements, and obj() opens and closes each element object around Account_type.fromJson.
          // Example: [{"value":"a"},null] gives a list of Account_type(value = "a") and null, and
          // [] gives an empty list, not null.
          0 -> __account_type =
              GetMemberProfileQuery_ResponseAdapter.Account_type.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> __preferred_min_age =
              GetMemberProfileQuery_ResponseAdapter.Preferred_min_age.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> __preferred_max_age =
              GetMemberProfileQuery_ResponseAdapter.Preferred_max_age.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> __username =
              GetMemberProfileQuery_ResponseAdapter.Username.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> __about_me =
              GetMemberProfileQuery_ResponseAdapter.About_me.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> __looking_for =
              GetMemberProfileQuery_ResponseAdapter.Looking_for.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> __heading =
              GetMemberProfileQuery_ResponseAdapter.Heading.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> __industry =
              GetMemberProfileQuery_ResponseAdapter.Industry.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> __gender_preference =
              GetMemberProfileQuery_ResponseAdapter.Gender_preference.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> __education =
              GetMemberProfileQuery_ResponseAdapter.Education.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The children key fills __children with Child objects. The JSON key and the local
          // variable share the plural name, while the element type has the singular one.
          10 -> __children =
              GetMemberProfileQuery_ResponseAdapter.Child.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          11 -> __relationship_status =
              GetMemberProfileQuery_ResponseAdapter.Relationship_status.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> __smoking =
              GetMemberProfileQuery_ResponseAdapter.Smoking.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> __drinking =
              GetMemberProfileQuery_ResponseAdapter.Drinking.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          14 -> __ethnicity =
              GetMemberProfileQuery_ResponseAdapter.Ethnicity.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // seeking_tags elements carry three fields each, so this chain hands every array element
          // to Seeking_tag, which reads the extra description key.
          15 -> __seeking_tags =
              GetMemberProfileQuery_ResponseAdapter.Seeking_tag.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          16 -> __height =
              GetMemberProfileQuery_ResponseAdapter.Height.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> __weight =
              GetMemberProfileQuery_ResponseAdapter.Weight.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // primary_location has no list() in its chain, so it takes one object or null. An array
          // here would not match the object start that obj() expects.
          18 -> __primary_location =
              GetMemberProfileQuery_ResponseAdapter.Primary_location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields that are missing or sent as null reach the constructor as null, while an empty
      // array is kept as an empty list, so callers can tell absent from empty.
      return GetMemberProfileQuery.Profile_attributes(
        account_type = __account_type,
        preferred_min_age = __preferred_min_age,
        preferred_max_age = __preferred_max_age,
        username = __username,
        about_me = __about_me,
        looking_for = __looking_for,
        heading = __heading,
        industry = __industry,
        gender_preference = __gender_preference,
        education = __education,
        children = __children,
        relationship_status = __relationship_status,
        smoking = __smoking,
        drinking = __drinking,
        ethnicity = __ethnicity,
        seeking_tags = __seeking_tags,
        height = __height,
        weight = __weight,
        primary_location = __primary_location
      )
    }

    /**
     * Writes all nineteen keys in RESPONSE_NAMES order, using the same wrapper chains as fromJson,
     * so a null list is written as null and an empty list as [].
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Profile_attributes
    ) {
      writer.name("account_type")
      // obj() writes the braces around each element, because Account_type.toJson writes only the
      // inner name and value.
      GetMemberProfileQuery_ResponseAdapter.Account_type.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.account_type)

      writer.name("preferred_min_age")
      GetMemberProfileQuery_ResponseAdapter.Preferred_min_age.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.preferred_min_age)

      writer.name("preferred_max_age")
      GetMemberProfileQuery_ResponseAdapter.Preferred_max_age.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.preferred_max_age)

      writer.name("username")
      GetMemberProfileQuery_ResponseAdapter.Username.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.username)

      writer.name("about_me")
      GetMemberProfileQuery_ResponseAdapter.About_me.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.about_me)

      writer.name("looking_for")
      GetMemberProfileQuery_ResponseAdapter.Looking_for.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.looking_for)

      writer.name("heading")
      GetMemberProfileQuery_ResponseAdapter.Heading.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.heading)

      writer.name("industry")
      GetMemberProfileQuery_ResponseAdapter.Industry.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.industry)

      writer.name("gender_preference")
      GetMemberProfileQuery_ResponseAdapter.Gender_preference.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.gender_preference)

      writer.name("education")
      GetMemberProfileQuery_ResponseAdapter.Education.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.education)

      writer.name("children")
      GetMemberProfileQuery_ResponseAdapter.Child.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.children)

      writer.name("relationship_status")
      GetMemberProfileQuery_ResponseAdapter.Relationship_status.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.relationship_status)

      writer.name("smoking")
      GetMemberProfileQuery_ResponseAdapter.Smoking.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.smoking)

      writer.name("drinking")
      GetMemberProfileQuery_ResponseAdapter.Drinking.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.drinking)

      writer.name("ethnicity")
      GetMemberProfileQuery_ResponseAdapter.Ethnicity.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ethnicity)

      writer.name("seeking_tags")
      GetMemberProfileQuery_ResponseAdapter.Seeking_tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.seeking_tags)

      writer.name("height")
      GetMemberProfileQuery_ResponseAdapter.Height.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.height)

      writer.name("weight")
      GetMemberProfileQuery_ResponseAdapter.Weight.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.weight)

      writer.name("primary_location")
      // Unlike the list fields, primary_location is written as one object, or as null when the
      // field is null.
      GetMemberProfileQuery_ResponseAdapter.Primary_location.obj().nullable().toJson(writer, customScalarAdapters, value.primary_location)
    }
  }

  /**
   * Decodes the selfie badge, an object whose only field is a nullable boolean named value.
   */
  public object Selfie : Adapter<GetMemberProfileQuery.Selfie> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    /**
     * Example: {"value":true} gives Selfie(value = true). {"value":null} and {} both give value =
     * null, so null here does not mean false.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Selfie {
      var __value: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Selfie(
        value = __value
      )
    }

    /**
     * Writes value through NullableBooleanAdapter, which gives true, false or an explicit null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Selfie
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-boolean badge adapter for identification, read by Badges at index 1.
   */
  public object Identification : Adapter<GetMemberProfileQuery.Identification> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Identification {
      var __value: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Identification(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Identification
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-boolean badge adapter for founder, read by Badges at index 2.
   */
  public object Founder : Adapter<GetMemberProfileQuery.Founder> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Founder {
      var __value: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Founder(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Founder
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-boolean badge adapter for college_member, read by Badges at index 3.
   */
  public object College_member : Adapter<GetMemberProfileQuery.College_member> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.College_member {
      // null until a value key arrives, so an empty badge object gives College_member(value =
      // null).
      var __value: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.College_member(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.College_member
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Decodes the richest badge: five booleans, one status string, and two fields kept as untyped
   * values.
   */
  public object Background_check : Adapter<GetMemberProfileQuery.Background_check> {
    /**
     * Eight names at indices 0 to 7. show_reverify_background_check is index 3 and expire_at is
     * index 7, matching the branches below.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("value", "eligible", "approved_at", "show_reverify_background_check", "status",
        "supported", "has_expired", "expire_at")

    /**
     * Example: {"status":"s","value":false,"has_expired":true} gives indices 4, 0 and 6, setting
     * status "s", value false and has_expired true, with the other five fields null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Background_check {
      var __value: Boolean? = null
      var __eligible: Boolean? = null
      // approved_at is read with NullableAnyAdapter, so it holds whatever JSON value arrives as a
      // plain Kotlin value, such as a string, number, boolean, map or list, not a parsed type.
      // Callers have to check its runtime type.
      var __approved_at: Any? = null
      var __show_reverify_background_check: Boolean? = null
      var __status: String? = null
      var __supported: Boolean? = null
      var __has_expired: Boolean? = null
      // expire_at is untyped in the same way as approved_at, and nothing in this adapter compares
      // the two or relates them to has_expired.
      var __expire_at: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __eligible = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> __approved_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              __show_reverify_background_check =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __supported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> __has_expired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> __expire_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Background_check(
        value = __value,
        eligible = __eligible,
        approved_at = __approved_at,
        show_reverify_background_check = __show_reverify_background_check,
        status = __status,
        supported = __supported,
        has_expired = __has_expired,
        expire_at = __expire_at
      )
    }

    /**
     * The two Any? fields go back through NullableAnyAdapter, which writes the stored map, list or
     * scalar in its JSON form.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Background_check
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("eligible")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eligible)

      writer.name("approved_at")
      // approved_at is written as the same kind of JSON value it was read as, since it was never
      // converted to anything else.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.approved_at)

      writer.name("show_reverify_background_check")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.show_reverify_background_check)

      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("supported")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supported)

      writer.name("has_expired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.has_expired)

      writer.name("expire_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expire_at)
    }
  }

  /**
   * Two-boolean badge with value and enabled. The same shape is repeated for the three badges that
   * follow.
   */
  public object Photo : Adapter<GetMemberProfileQuery.Photo> {
    /**
     * value is 0 and enabled is 1. The two flags are independent, and neither is derived from the
     * other.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    /**
     * Example: {"enabled":true} gives Photo(value = null, enabled = true).
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Photo {
      var __value: Boolean? = null
      var __enabled: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Photo(
        value = __value,
        enabled = __enabled
      )
    }

    /**
     * Writes value and then enabled, both always present in the output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Photo
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same value/enabled pair as Photo, built as a separate model type so Badges keeps this badge
   * field distinct from the others.
   */
  public object Linkedin : Adapter<GetMemberProfileQuery.Linkedin> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Linkedin {
      var __value: Boolean? = null
      var __enabled: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Linkedin(
        value = __value,
        enabled = __enabled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Linkedin
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same value/enabled pair as Photo, read by Badges at index 7.
   */
  public object Instagram : Adapter<GetMemberProfileQuery.Instagram> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Instagram {
      var __value: Boolean? = null
      var __enabled: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Instagram(
        value = __value,
        enabled = __enabled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Instagram
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * Same value/enabled pair as Photo, read by Badges at index 8.
   */
  public object Facebook : Adapter<GetMemberProfileQuery.Facebook> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "enabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Facebook {
      var __value: Boolean? = null
      var __enabled: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Facebook(
        value = __value,
        enabled = __enabled
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Facebook
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("enabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * One-boolean badge, read by Badges at index 9.
   */
  public object Premium : Adapter<GetMemberProfileQuery.Premium> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Premium {
      var __value: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Premium(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Premium
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * One-boolean badge, read by Badges at index 10, the last badge name in that list.
   */
  public object Diamond : Adapter<GetMemberProfileQuery.Diamond> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Diamond {
      var __value: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __value = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Diamond(
        value = __value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Diamond
    ) {
      writer.name("value")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Decodes the three string fields thumb2x, original and thumb of the url object under Default.
   */
  public object Url : Adapter<GetMemberProfileQuery.Url> {
    /**
     * thumb2x is 0, original is 1 and thumb is 2. The order is the same in all three Url adapters.
     */
    public val RESPONSE_NAMES: List<String> = listOf("thumb2x", "original", "thumb")

    /**
     * Example: {"original":"o"} gives Url(thumb2x = null, original = "o", thumb = null). The
     * strings are kept exactly as received.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Url {
      var __thumb2x: String? = null
      var __original: String? = null
      var __thumb: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __original = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Url(
        thumb2x = __thumb2x,
        original = __original,
        thumb = __thumb
      )
    }

    /**
     * Writes thumb2x, original and thumb in that order, with null for any that are missing.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Url
    ) {
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)

      writer.name("original")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.original)

      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

  /**
   * Wraps a single url object. Default.url uses Url, while Approved and Approved1 use Url1 and
   * Url2, which have the same fields but are separate types.
   */
  public object Default : Adapter<GetMemberProfileQuery.Default> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * A missing or null url key gives Default(url = null). An object that is present is decoded by
     * Url inside an obj() wrapper.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Default {
      var __url: GetMemberProfileQuery.Url? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = GetMemberProfileQuery_ResponseAdapter.Url.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Default(
        url = __url
      )
    }

    /**
     * The url object is written through obj(), which adds the braces around the three fields that
     * Url.toJson writes.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Default
    ) {
      writer.name("url")
      GetMemberProfileQuery_ResponseAdapter.Url.obj().nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Same field layout as Url. In this file it is used only by Approved, the element type of
   * Public's approved list.
   */
  public object Url1 : Adapter<GetMemberProfileQuery.Url1> {
    public val RESPONSE_NAMES: List<String> = listOf("thumb2x", "original", "thumb")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Url1 {
      var __thumb2x: String? = null
      var __original: String? = null
      var __thumb: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __original = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Url1(
        thumb2x = __thumb2x,
        original = __original,
        thumb = __thumb
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Url1
    ) {
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)

      writer.name("original")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.original)

      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

  /**
   * Same field layout as Url. In this file it is used only by Approved1, the element type of
   * Private's approved list.
   */
  public object Url2 : Adapter<GetMemberProfileQuery.Url2> {
    public val RESPONSE_NAMES: List<String> = listOf("thumb2x", "original", "thumb")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Url2 {
      var __thumb2x: String? = null
      var __original: String? = null
      var __thumb: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __thumb2x = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __original = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __thumb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Url2(
        thumb2x = __thumb2x,
        original = __original,
        thumb = __thumb
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Url2
    ) {
      writer.name("thumb2x")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb2x)

      writer.name("original")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.original)

      writer.name("thumb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumb)
    }
  }

  /**
   * Decodes the public photo group: a nullable list of Approved entries and a nullable integer
   * count.
   */
  public object Public : Adapter<GetMemberProfileQuery.Public> {
    /**
     * approved is 0 and count is 1, and both are read independently.
     */
    public val RESPONSE_NAMES: List<String> = listOf("approved", "count")

    /**
     * Example: {"approved":[{"url":null}],"count":1} gives approved = [Approved(url = null)] and
     * count = 1. count is not checked against the list size, so {"approved":[],"count":3} is kept
     * as it is.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Public {
      var __approved: List<GetMemberProfileQuery.Approved?>? = null
      var __count: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __approved =
              GetMemberProfileQuery_ResponseAdapter.Approved.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> __count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Public(
        approved = __approved,
        count = __count
      )
    }

    /**
     * Writes the approved array through the same list chain used for reading, then count as an
     * integer or null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Public
    ) {
      writer.name("approved")
      GetMemberProfileQuery_ResponseAdapter.Approved.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.approved)

      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Same shape as Public, but its list holds Approved1 elements, whose url uses Url2.
   */
  public object Private : Adapter<GetMemberProfileQuery.Private> {
    public val RESPONSE_NAMES: List<String> = listOf("approved", "count")

    /**
     * Example: {"count":0} gives Private(approved = null, count = 0), since the missing approved
     * key stays null instead of becoming an empty list.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Private {
      var __approved: List<GetMemberProfileQuery.Approved1?>? = null
      var __count: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __approved =
              GetMemberProfileQuery_ResponseAdapter.Approved1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> __count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Private(
        approved = __approved,
        count = __count
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Private
    ) {
      writer.name("approved")
      GetMemberProfileQuery_ResponseAdapter.Approved1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.approved)

      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Groups the three photo sets. Each key holds a single nullable object, not a list.
   */
  public object Photos : Adapter<GetMemberProfileQuery.Photos> {
    /**
     * default is 0, public is 1 and private is 2. The when below uses the same numbers.
     */
    public val RESPONSE_NAMES: List<String> = listOf("default", "public", "private")

    /**
     * Example: {"private":null,"default":{"url":{"thumb":"t"}}} gives index 2, which yields null,
     * then index 0, which yields Default(url = Url(thumb = "t")), and public stays null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Photos {
      var __default: GetMemberProfileQuery.Default? = null
      var __public: GetMemberProfileQuery.Public? = null
      var __private: GetMemberProfileQuery.Private? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __default = GetMemberProfileQuery_ResponseAdapter.Default.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> __public = GetMemberProfileQuery_ResponseAdapter.Public.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> __private = GetMemberProfileQuery_ResponseAdapter.Private.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Photos(
        default = __default,
        public = __public,
        private = __private
      )
    }

    /**
     * Always writes default, public and private in that order, each as an object or as null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Photos
    ) {
      writer.name("default")
      GetMemberProfileQuery_ResponseAdapter.Default.obj().nullable().toJson(writer, customScalarAdapters, value.default)

      writer.name("public")
      GetMemberProfileQuery_ResponseAdapter.Public.obj().nullable().toJson(writer, customScalarAdapters, value.public)

      writer.name("private")
      GetMemberProfileQuery_ResponseAdapter.Private.obj().nullable().toJson(writer, customScalarAdapters, value.private)
    }
  }

  /**
   * Element type of Public.approved. Its only field is a url object decoded by Url1.
   */
  public object Approved : Adapter<GetMemberProfileQuery.Approved> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * A null element in the approved array never reaches this method, because the inner nullable()
     * in Public's chain handles it. An element that is present but has no url gives url = null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Approved {
      var __url: GetMemberProfileQuery.Url1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = GetMemberProfileQuery_ResponseAdapter.Url1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Approved(
        url = __url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Approved
    ) {
      writer.name("url")
      GetMemberProfileQuery_ResponseAdapter.Url1.obj().nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Element type of Private.approved. Its only field is a url object decoded by Url2.
   */
  public object Approved1 : Adapter<GetMemberProfileQuery.Approved1> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Approved1 {
      var __url: GetMemberProfileQuery.Url2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __url = GetMemberProfileQuery_ResponseAdapter.Url2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Approved1(
        url = __url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Approved1
    ) {
      writer.name("url")
      GetMemberProfileQuery_ResponseAdapter.Url2.obj().nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Decodes each element of ProfileView's favorited_by list. Each element holds only an integer
   * profile_id.
   */
  public object Favorited_by : Adapter<GetMemberProfileQuery.Favorited_by> {
    public val RESPONSE_NAMES: List<String> = listOf("profile_id")

    /**
     * {"profile_id":5} gives Favorited_by(profile_id = 5). An element sent as null is handled by
     * the outer list chain and never reaches this method.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Favorited_by {
      var __profile_id: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __profile_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Favorited_by(
        profile_id = __profile_id
      )
    }

    /**
     * Writes profile_id as a JSON number, or as null when the field is null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Favorited_by
    ) {
      writer.name("profile_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.profile_id)
    }
  }

  /**
   * Reads ipaddr_country as a string and updated_at as an untyped value.
   */
  public object LastActivity : Adapter<GetMemberProfileQuery.LastActivity> {
    public val RESPONSE_NAMES: List<String> = listOf("ipaddr_country", "updated_at")

    /**
     * Example: {"updated_at":"u"} gives ipaddr_country = null and updated_at = "u", the raw JSON
     * string kept unparsed because NullableAnyAdapter does no conversion.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.LastActivity {
      var __ipaddr_country: String? = null
      var __updated_at: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __ipaddr_country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __updated_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.LastActivity(
        ipaddr_country = __ipaddr_country,
        updated_at = __updated_at
      )
    }

    /**
     * updated_at goes back out through NullableAnyAdapter in the same JSON form it was read in.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.LastActivity
    ) {
      writer.name("ipaddr_country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ipaddr_country)

      writer.name("updated_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
    }
  }

  /**
   * Collects the eleven badge objects. Each key holds one nullable object, decoded by the adapter
   * of the matching name.
   */
  public object Badges : Adapter<GetMemberProfileQuery.Badges> {
    /**
     * selfie is 0 and diamond is 10, with background_check at 4 and photo at 5. Reordering this
     * list without renumbering the branches would send badges to the wrong adapters.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("selfie", "identification", "founder", "college_member", "background_check", "photo",
        "linkedin", "instagram", "facebook", "premium", "diamond")

    /**
     * A badge local stays null unless its key arrives. A badge sent as {} becomes an object whose
     * fields are all null, which is not the same as the badge itself being null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Badges {
      var __selfie: GetMemberProfileQuery.Selfie? = null
      var __identification: GetMemberProfileQuery.Identification? = null
      var __founder: GetMemberProfileQuery.Founder? = null
      var __college_member: GetMemberProfileQuery.College_member? = null
      var __background_check: GetMemberProfileQuery.Background_check? = null
      var __photo: GetMemberProfileQuery.Photo? = null
      var __linkedin: GetMemberProfileQuery.Linkedin? = null
      var __instagram: GetMemberProfileQuery.Instagram? = null
      var __facebook: GetMemberProfileQuery.Facebook? = null
      var __premium: GetMemberProfileQuery.Premium? = null
      var __diamond: GetMemberProfileQuery.Diamond? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the badge object before Selfie.fromJson reads inside it and closes it
          // afterwards. Without it, Selfie would find an object start where it expects a name.
          0 -> __selfie = GetMemberProfileQuery_ResponseAdapter.Selfie.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> __identification = GetMemberProfileQuery_ResponseAdapter.Identification.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> __founder = GetMemberProfileQuery_ResponseAdapter.Founder.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> __college_member = GetMemberProfileQuery_ResponseAdapter.College_member.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> __background_check = GetMemberProfileQuery_ResponseAdapter.Background_check.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> __photo = GetMemberProfileQuery_ResponseAdapter.Photo.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> __linkedin = GetMemberProfileQuery_ResponseAdapter.Linkedin.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> __instagram = GetMemberProfileQuery_ResponseAdapter.Instagram.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> __facebook = GetMemberProfileQuery_ResponseAdapter.Facebook.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> __premium = GetMemberProfileQuery_ResponseAdapter.Premium.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> __diamond = GetMemberProfileQuery_ResponseAdapter.Diamond.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Badges(
        selfie = __selfie,
        identification = __identification,
        founder = __founder,
        college_member = __college_member,
        background_check = __background_check,
        photo = __photo,
        linkedin = __linkedin,
        instagram = __instagram,
        facebook = __facebook,
        premium = __premium,
        diamond = __diamond
      )
    }

    /**
     * All eleven keys are always written, so a Badges with only selfie set still writes the other
     * ten as null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Badges
    ) {
      writer.name("selfie")
      GetMemberProfileQuery_ResponseAdapter.Selfie.obj().nullable().toJson(writer, customScalarAdapters, value.selfie)

      writer.name("identification")
      GetMemberProfileQuery_ResponseAdapter.Identification.obj().nullable().toJson(writer, customScalarAdapters, value.identification)

      writer.name("founder")
      GetMemberProfileQuery_ResponseAdapter.Founder.obj().nullable().toJson(writer, customScalarAdapters, value.founder)

      writer.name("college_member")
      GetMemberProfileQuery_ResponseAdapter.College_member.obj().nullable().toJson(writer, customScalarAdapters, value.college_member)

      writer.name("background_check")
      GetMemberProfileQuery_ResponseAdapter.Background_check.obj().nullable().toJson(writer, customScalarAdapters, value.background_check)

      writer.name("photo")
      GetMemberProfileQuery_ResponseAdapter.Photo.obj().nullable().toJson(writer, customScalarAdapters, value.photo)

      writer.name("linkedin")
      GetMemberProfileQuery_ResponseAdapter.Linkedin.obj().nullable().toJson(writer, customScalarAdapters, value.linkedin)

      writer.name("instagram")
      GetMemberProfileQuery_ResponseAdapter.Instagram.obj().nullable().toJson(writer, customScalarAdapters, value.instagram)

      writer.name("facebook")
      GetMemberProfileQuery_ResponseAdapter.Facebook.obj().nullable().toJson(writer, customScalarAdapters, value.facebook)

      writer.name("premium")
      GetMemberProfileQuery_ResponseAdapter.Premium.obj().nullable().toJson(writer, customScalarAdapters, value.premium)

      writer.name("diamond")
      GetMemberProfileQuery_ResponseAdapter.Diamond.obj().nullable().toJson(writer, customScalarAdapters, value.diamond)
    }
  }

  /**
   * Decodes the profile view object, the largest model here, which mixes plain strings, booleans,
   * untyped values, nested objects and lists.
   */
  public object ProfileView : Adapter<GetMemberProfileQuery.ProfileView> {
    /**
     * Thirty-four names at indices 0 to 33. The when below must keep the same numbering, for
     * example photos at 2, favorited_by at 24, lastActivity at 26, locations at 31 and badges at
     * 33.
     */
    public val RESPONSE_NAMES: List<String> =
        listOf("uid", "display_wishlist", "photos", "sex", "age", "created_at", "is_premium_member",
        "is_diamond_member", "is_online", "has_user_requested_more_photo", "is_bday_month",
        "is_background_checked", "last_viewed_member_at", "last_viewed_user_at", "favorite_member_at",
        "favorite_user_at", "last_approved_message_for_me_at", "last_message_from_me_at", "is_hidden",
        "is_blocked", "is_member_has_private_photo_permission", "setting_hide_recent_location",
        "setting_hide_registration_date", "setting_hide_activity_online_status", "favorited_by",
        "conversation_uid", "lastActivity", "is_user_reported_already", "has_requested_private_photo",
        "has_user_requested_background_verification", "market", "locations", "profile_attributes",
        "badges")

    /**
     * Most fields are flat scalars read in place. photos, lastActivity, profile_attributes and
     * badges go down into single objects, and favorited_by and locations go down into arrays.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.ProfileView {
      var __uid: String? = null
      var __display_wishlist: String? = null
      var __photos: GetMemberProfileQuery.Photos? = null
      var __sex: String? = null
      var __age: String? = null
      // created_at and the six other fields read with NullableAnyAdapter stay untyped Kotlin
      // values, and nothing here parses them into dates or numbers.
      var __created_at: Any? = null
      var __is_premium_member: String? = null
      var __is_diamond_member: String? = null
      var __is_online: String? = null
      var __has_user_requested_more_photo: Boolean? = null
      var __is_bday_month: Boolean? = null
      var __is_background_checked: String? = null
      var __last_viewed_member_at: Any? = null
      var __last_viewed_user_at: Any? = null
      var __favorite_member_at: Any? = null
      var __favorite_user_at: Any? = null
      var __last_approved_message_for_me_at: Any? = null
      var __last_message_from_me_at: Any? = null
      var __is_hidden: Boolean? = null
      var __is_blocked: Boolean? = null
      var __is_member_has_private_photo_permission: Boolean? = null
      var __setting_hide_recent_location: String? = null
      var __setting_hide_registration_date: String? = null
      var __setting_hide_activity_online_status: String? = null
      // favorited_by uses the same list shape with two levels of null as the attribute lists: the
      // whole list or any element can be null.
      var __favorited_by: List<GetMemberProfileQuery.Favorited_by?>? = null
      var __conversation_uid: String? = null
      var __lastActivity: GetMemberProfileQuery.LastActivity? = null
      var __is_user_reported_already: Boolean? = null
      var __has_requested_private_photo: Boolean? = null
      var __has_user_requested_background_verification: Boolean? = null
      var __market: String? = null
      var __locations: List<GetMemberProfileQuery.Location?>? = null
      var __profile_attributes: GetMemberProfileQuery.Profile_attributes? = null
      var __badges: GetMemberProfileQuery.Badges? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __display_wishlist = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // photos is index 2. The nested adapters read to the end of their object before this
          // loop asks selectName for the next name.
          2 -> __photos = GetMemberProfileQuery_ResponseAdapter.Photos.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> __sex = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __age = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __created_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> __is_premium_member = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> __is_diamond_member = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> __is_online = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 ->
              __has_user_requested_more_photo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> __is_bday_month = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> __is_background_checked = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> __last_viewed_member_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          13 -> __last_viewed_user_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          14 -> __favorite_member_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          15 -> __favorite_user_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          16 ->
              __last_approved_message_for_me_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          17 -> __last_message_from_me_at = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          18 -> __is_hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> __is_blocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          20 ->
              __is_member_has_private_photo_permission = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          21 ->
              __setting_hide_recent_location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 ->
              __setting_hide_registration_date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 ->
              __setting_hide_activity_online_status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Example: [{"profile_id":1},null] gives [Favorited_by(profile_id = 1), null], and a
          // JSON null for the whole key leaves __favorited_by null.
          24 -> __favorited_by =
              GetMemberProfileQuery_ResponseAdapter.Favorited_by.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          25 -> __conversation_uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The JSON key is lastActivity in camel case, while its neighbours use underscores.
          // Names match keys exactly, so a last_activity key would be skipped.
          26 -> __lastActivity = GetMemberProfileQuery_ResponseAdapter.LastActivity.obj().nullable().fromJson(reader, customScalarAdapters)
          27 -> __is_user_reported_already = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          28 -> __has_requested_private_photo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          29 ->
              __has_user_requested_background_verification = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          30 -> __market = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the locations array is decoded by Location, which reads the extra
          // name_alpha_2 field that Primary_location does not.
          31 -> __locations =
              GetMemberProfileQuery_ResponseAdapter.Location.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // profile_attributes goes down into the largest nested adapter, which itself reads
          // nineteen array or object fields before control comes back here.
          32 -> __profile_attributes = GetMemberProfileQuery_ResponseAdapter.Profile_attributes.obj().nullable().fromJson(reader, customScalarAdapters)
          33 -> __badges = GetMemberProfileQuery_ResponseAdapter.Badges.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All 34 arguments are passed by name, so a change to the parameter order in the model does
      // not break this call.
      return GetMemberProfileQuery.ProfileView(
        uid = __uid,
        display_wishlist = __display_wishlist,
        photos = __photos,
        sex = __sex,
        age = __age,
        created_at = __created_at,
        is_premium_member = __is_premium_member,
        is_diamond_member = __is_diamond_member,
        is_online = __is_online,
        has_user_requested_more_photo = __has_user_requested_more_photo,
        is_bday_month = __is_bday_month,
        is_background_checked = __is_background_checked,
        last_viewed_member_at = __last_viewed_member_at,
        last_viewed_user_at = __last_viewed_user_at,
        favorite_member_at = __favorite_member_at,
        favorite_user_at = __favorite_user_at,
        last_approved_message_for_me_at = __last_approved_message_for_me_at,
        last_message_from_me_at = __last_message_from_me_at,
        is_hidden = __is_hidden,
        is_blocked = __is_blocked,
        is_member_has_private_photo_permission = __is_member_has_private_photo_permission,
        setting_hide_recent_location = __setting_hide_recent_location,
        setting_hide_registration_date = __setting_hide_registration_date,
        setting_hide_activity_online_status = __setting_hide_activity_online_status,
        favorited_by = __favorited_by,
        conversation_uid = __conversation_uid,
        lastActivity = __lastActivity,
        is_user_reported_already = __is_user_reported_already,
        has_requested_private_photo = __has_requested_private_photo,
        has_user_requested_background_verification = __has_user_requested_background_verification,
        market = __market,
        locations = __locations,
        profile_attributes = __profile_attributes,
        badges = __badges
      )
    }

    /**
     * Writes all 34 keys in RESPONSE_NAMES order. Nested objects and lists go through the same
     * wrapper chains used in fromJson.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.ProfileView
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("display_wishlist")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.display_wishlist)

      writer.name("photos")
      GetMemberProfileQuery_ResponseAdapter.Photos.obj().nullable().toJson(writer, customScalarAdapters, value.photos)

      writer.name("sex")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sex)

      writer.name("age")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.age)

      writer.name("created_at")
      // created_at is written back in whatever JSON form it was read in, because
      // NullableAnyAdapter stores and writes plain values.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.created_at)

      writer.name("is_premium_member")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_premium_member)

      writer.name("is_diamond_member")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_diamond_member)

      writer.name("is_online")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_online)

      writer.name("has_user_requested_more_photo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.has_user_requested_more_photo)

      writer.name("is_bday_month")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_bday_month)

      writer.name("is_background_checked")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.is_background_checked)

      writer.name("last_viewed_member_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.last_viewed_member_at)

      writer.name("last_viewed_user_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.last_viewed_user_at)

      writer.name("favorite_member_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.favorite_member_at)

      writer.name("favorite_user_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.favorite_user_at)

      writer.name("last_approved_message_for_me_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.last_approved_message_for_me_at)

      writer.name("last_message_from_me_at")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.last_message_from_me_at)

      writer.name("is_hidden")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_hidden)

      writer.name("is_blocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_blocked)

      writer.name("is_member_has_private_photo_permission")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.is_member_has_private_photo_permission)

      writer.name("setting_hide_recent_location")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_recent_location)

      writer.name("setting_hide_registration_date")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_registration_date)

      writer.name("setting_hide_activity_online_status")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.setting_hide_activity_online_status)

      writer.name("favorited_by")
      GetMemberProfileQuery_ResponseAdapter.Favorited_by.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.favorited_by)

      writer.name("conversation_uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.conversation_uid)

      writer.name("lastActivity")
      // The key is written as lastActivity, matching the camel-case name that fromJson expects, so
      // this output reads back the same way.
      GetMemberProfileQuery_ResponseAdapter.LastActivity.obj().nullable().toJson(writer, customScalarAdapters, value.lastActivity)

      writer.name("is_user_reported_already")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.is_user_reported_already)

      writer.name("has_requested_private_photo")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.has_requested_private_photo)

      writer.name("has_user_requested_background_verification")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.has_user_requested_background_verification)

      writer.name("market")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.market)

      writer.name("locations")
      GetMemberProfileQuery_ResponseAdapter.Location.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.locations)

      writer.name("profile_attributes")
      GetMemberProfileQuery_ResponseAdapter.Profile_attributes.obj().nullable().toJson(writer, customScalarAdapters, value.profile_attributes)

      writer.name("badges")
      GetMemberProfileQuery_ResponseAdapter.Badges.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Root adapter for the query data, with a single profileView key decoded by ProfileView.
   */
  public object Data : Adapter<GetMemberProfileQuery.Data> {
    /**
     * Only one name is listed, so every other top-level key in the data object is skipped.
     */
    public val RESPONSE_NAMES: List<String> = listOf("profileView")

    /**
     * {"profileView":null}, or data with no profileView key, gives Data(profileView = null), so
     * callers have to handle a null profile.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMemberProfileQuery.Data {
      var __profileView: GetMemberProfileQuery.ProfileView? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __profileView = GetMemberProfileQuery_ResponseAdapter.ProfileView.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMemberProfileQuery.Data(
        profileView = __profileView
      )
    }

    /**
     * profileView is always written. A null ProfileView is written as an explicit null and not
     * left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetMemberProfileQuery.Data
    ) {
      writer.name("profileView")
      GetMemberProfileQuery_ResponseAdapter.ProfileView.obj().nullable().toJson(writer, customScalarAdapters, value.profileView)
    }
  }
}
