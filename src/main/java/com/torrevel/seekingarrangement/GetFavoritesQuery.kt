/*
 * Describes one GraphQL read of the favorites list, driven by an InterestParams input, together
 * with the typed tree its response is parsed into. The Apollo runtime reads the operation id, text
 * and name from the companion constants. It writes the single variable through serializeVariables
 * and parses the JSON reply with the adapter from adapter() into Data and its nested classes.
 * rootField() supplies the selection tree that the normalized cache uses to walk the same
 * response. Every nested class mirrors one selection set in the document, so a field added to the
 * query needs a matching property here and in the adapters.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.GetFavoritesQuery_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.GetFavoritesQuery_VariablesAdapter
import com.torrevel.seekingarrangement.selections.GetFavoritesQuerySelections
import com.torrevel.seekingarrangement.type.InterestParams

/**
 * Being a data class, two queries built with equal params compare equal and share a hash code.
 */
data class GetFavoritesQuery(
  val params: InterestParams,
) : Query<GetFavoritesQuery.Data> {

  val ignoreErrors: Boolean = false

  /**
   * Holds the values that id(), document() and name() return, so each instance reports the same
   * operation.
   */
  companion object {
    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * ```
     * query GetFavorites($params: InterestParams!) {
     *   getFavorites(params: $params) {
     *     has_verification_badge
     *     verification_phase
     *     metadata {
     *       user {
     *         unread_favorited_me_count
     *         unread_viewed_me_count
     *       }
     *     }
     *     favorites {
     *       data {
     *         uid
     *         is_approved
     *         is_premium_member
     *         is_diamond_member
     *         is_online
     *         is_background_checked
     *         age
     *         conversation_uid
     *         online_status
     *         photos_count
     *         favorited_by
     *         favorites
     *         is_interacted
     *         profile_pic {
     *           thumb
     *           thumb2x
     *         }
     *         profileviews_is_unread
     *         pivot {
     *           is_unread
     *         }
     *         profile_attributes {
     *           sex {
     *             value
     *           }
     *           account_type {
     *             value
     *           }
     *           username {
     *             value
     *           }
     *         }
     *         secondary_location {
     *           is_primary
     *           city
     *         }
     *         primary_location {
     *           city
     *         }
     *         badges {
     *           selfie {
     *             value
     *           }
     *           identification {
     *             value
     *           }
     *           founder {
     *             value
     *           }
     *           college_member {
     *             value
     *           }
     *           background_check {
     *             value
     *             eligible
     *           }
     *           photo {
     *             value
     *             enabled
     *           }
     *           linkedin {
     *             value
     *             enabled
     *           }
     *           instagram {
     *             value
     *             enabled
     *           }
     *           facebook {
     *             value
     *             enabled
     *           }
     *           diamond {
     *             value
     *           }
     *           premium {
     *             value
     *           }
     *         }
     *       }
     *     }
     *   }
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String =
        "query GetFavorites(${'$'}params: InterestParams!) { getFavorites(params: ${'$'}params) { has_verification_badge verification_phase metadata { user { unread_favorited_me_count unread_viewed_me_count } } favorites { data {" +
        " uid is_approved is_premium_member is_diamond_member is_online is_background_checked age conversation_uid online_status photos_count favorited_by favorites is_interacted profile_pic { thumb thumb2x } profileviews_is_unread pivot { is_unread } profile_attributes { sex { " +
        "value } account_type { value } username { value } } secondary_location { is_primary city } primary_location { city } badges { selfie { value } identification { value } founder { value } college_member { value } background_check { value eligible } photo { value enabled } linkedin { value enabled } instagram { value " +
        "enabled } facebook { value enabled } diamond { value } premium { value } } } } } }"

    const val OPERATION_ID: String =
        "3518756f7b11fdb858a06a6d93fd50b2b2e7424cd7e26145d16d09af417e856d"

    /**
     * Matches the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetFavorites"
  }

  /**
   * These three overrides only hand back the companion constants and build nothing per call.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the variables adapter, passing this query so it can write params as the $params
    // variable; withDefaultValues is forwarded unchanged.
    GetFavoritesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads one whole JSON object for the response's data field.
   */
  override fun adapter(): Adapter<Data> = GetFavoritesQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Query type, with the field tree taken from
   * GetFavoritesQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Query.type
  ).selections(GetFavoritesQuerySelections.__root).build()

  /**
   * getFavorites is nullable, so a reply whose getFavorites field is null still yields a Data
   * object and callers must check for null before reading.
   */
  data class Data(
    val getFavorites: GetFavorites?,
  ) : Query.Data

  /**
   * verification_phase is an Int? rather than a flag, so callers compare numbers here.
   */
  data class GetFavorites(
    val has_verification_badge: Boolean?,
    val verification_phase: Int?,
    val metadata: Metadata?,
    val favorites: Favorites?,
  )

  data class Metadata(
    val user: User?,
  )

  /**
   * Both counters are nullable Ints; a missing count stays null rather than becoming zero.
   */
  data class User(
    val unread_favorited_me_count: Int?,
    val unread_viewed_me_count: Int?,
  )

  /**
   * The list type is non-nullable but its items are nullable, so loops over data must skip null
   * entries.
   */
  data class Favorites(
    val data: List<Data1?>,
  )

  /**
   * Several yes/no-looking fields such as is_approved, is_online and age are declared String?, so
   * they must be compared as strings; favorited_by holds Ints while favorites holds Strings.
   */
  data class Data1(
    val uid: String?,
    val is_approved: String?,
    val is_premium_member: String?,
    val is_diamond_member: String?,
    val is_online: String?,
    val is_background_checked: String?,
    val age: String?,
    val conversation_uid: String?,
    val online_status: String?,
    val photos_count: Int?,
    val favorited_by: List<Int?>?,
    val favorites: List<String?>?,
    val is_interacted: Int?,
    val profile_pic: Profile_pic?,
    val profileviews_is_unread: String?,
    val pivot: Pivot?,
    val profile_attributes: Profile_attributes?,
    val secondary_location: Secondary_location?,
    val primary_location: Primary_location?,
    val badges: Badges?,
  )

  /**
   * thumb and thumb2x are separate nullable strings, and either one may be absent on its own.
   */
  data class Profile_pic(
    val thumb: String?,
    val thumb2x: String?,
  )

  data class Pivot(
    val is_unread: String?,
  )

  /**
   * Each attribute arrives as a nullable list of wrapper objects, so reading a username means
   * taking an element and then its value, with a null check at each step.
   */
  data class Profile_attributes(
    val sex: List<Sex?>?,
    val account_type: List<Account_type?>?,
    val username: List<Username?>?,
  )

  data class Sex(
    val value: String?,
  )

  data class Account_type(
    val value: String?,
  )

  data class Username(
    val value: String?,
  )

  /**
   * is_primary is a String? here, unlike the Boolean badge fields.
   */
  data class Secondary_location(
    val is_primary: String?,
    val city: String?,
  )

  data class Primary_location(
    val city: String?,
  )

  /**
   * Every badge is its own nullable object; all of them carry value, and some also carry enabled
   * or eligible.
   */
  data class Badges(
    val selfie: Selfie?,
    val identification: Identification?,
    val founder: Founder?,
    val college_member: College_member?,
    val background_check: Background_check?,
    val photo: Photo?,
    val linkedin: Linkedin?,
    val instagram: Instagram?,
    val facebook: Facebook?,
    val diamond: Diamond?,
    val premium: Premium?,
  )

  data class Selfie(
    val value: Boolean?,
  )

  data class Identification(
    val value: Boolean?,
  )

  data class Founder(
    val value: Boolean?,
  )

  data class College_member(
    val value: Boolean?,
  )

  /**
   * eligible is kept separate from value, so either one can be set while the other is false or
   * null.
   */
  data class Background_check(
    val value: Boolean?,
    val eligible: Boolean?,
  )

  /**
   * Photo and the social badges below pair value with enabled, and each may be null on its own.
   */
  data class Photo(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Linkedin(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Instagram(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Facebook(
    val value: Boolean?,
    val enabled: Boolean?,
  )

  data class Diamond(
    val value: Boolean?,
  )

  data class Premium(
    val value: Boolean?,
  )
}
