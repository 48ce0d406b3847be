/*
 * Models the GetFavoritedMe query: an InterestParams value goes out as $params. The reply holds a
 * verification badge flag and phase, unread favorited-me and viewed-me counts, profile completion
 * steps, and the favorited_by member list. GetFavoritedMeQuery_VariablesAdapter writes the
 * variables, and the Data adapter parses the JSON into a tree rooted at Data, with one nested
 * class per selected object. rootField carries the same tree from GetFavoritedMeQuerySelections,
 * so the document, these classes and the selections describe one shape and have to be changed
 * together.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.GetFavoritedMeQuery_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.GetFavoritedMeQuery_VariablesAdapter
import com.torrevel.seekingarrangement.selections.GetFavoritedMeQuerySelections
import com.torrevel.seekingarrangement.type.InterestParams

data class GetFavoritedMeQuery(
  val params: InterestParams,
) : Query<GetFavoritedMeQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetFavoritedMeQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetFavoritedMeQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Query.type
  )
  .selections(selections = GetFavoritedMeQuerySelections.__root)
  .build()

  data class Data(
    val getFavoritedMe: GetFavoritedMe?,
  ) : Query.Data

  data class GetFavoritedMe(
    val has_verification_badge: Boolean?,
    val verification_phase: Int?,
    val metadata: Metadata?,
    val profile_nag_steps: Profile_nag_steps?,
    val favorited_by: Favorited_by?,
  )

  /**
   * The unread counts sit two levels down, so reading one is
   * metadata?.user?.unread_favorited_me_count, which is null if either level is missing.
   */
  data class Metadata(
    val user: User?,
  )

  data class User(
    val unread_favorited_me_count: Int?,
    val unread_viewed_me_count: Int?,
  )

  /**
   * percentage and status are non-nullable, as are all six counts in Status, unlike the nullable
   * fields around them; once Profile_nag_steps itself is non-null, callers can read these without
   * further null checks.
   */
  data class Profile_nag_steps(
    val percentage: Int,
    val status: Status,
  )

  data class Status(
    val basic: Int,
    val appearance: Int,
    val personal: Int,
    val photos: Int,
    val location: Int,
    val description: Int,
  )

  /**
   * The data list itself is non-nullable, but each item may be null, so iterate with a null check,
   * for example data.filterNotNull().
   */
  data class Favorited_by(
    val data: List<Data1?>,
  )

  /**
   * Named Data1 because the nested field is called data and the name Data is already taken by the
   * root result. Several flags such as is_approved and is_online, and age as well, arrive as
   * String? here, not as the Boolean? and Int? used in GetHiddenMembersQuery. favorites is a list
   * of strings, while favorited_by here is a list of ints; it is unrelated to the Favorited_by
   * class, which belongs to the top-level field.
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
    val favorites: List<String?>?,
    val favorited_by: List<Int?>?,
    val is_interacted: Int?,
    val profile_pic: Profile_pic?,
    val profileviews_is_unread: String?,
    val pivot: Pivot?,
    val profile_attributes: Profile_attributes?,
    val secondary_location: Secondary_location?,
    val primary_location: Primary_location?,
    val badges: Badges?,
  )

  data class Pivot(
    val is_unread: String?,
  )

  data class Profile_pic(
    val thumb: String?,
    val thumb2x: String?,
  )

  /**
   * Each attribute is a list of one-field objects, so a username is read as
   * profile_attributes?.username?.firstOrNull()?.value; an empty or absent list gives null.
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

  data class Secondary_location(
    val is_primary: String?,
    val city: String?,
  )

  data class Primary_location(
    val city: String?,
  )

  /**
   * Every badge is a small object rather than a bare flag; Background_check adds eligible, and the
   * photo and social badges add enabled beside value.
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

  data class Background_check(
    val value: Boolean?,
    val eligible: Boolean?,
  )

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

  companion object {
    const val OPERATION_ID: String =
        "424a0fed4920cb37670a59e6c4ba439b2e08a6d3dea9c4f9745e574dca16fb88"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "query GetFavoritedMe(${'$'}params: InterestParams!) { getFavoritedMe(params: ${'$'}params) { has_verification_badge verification_phase metadata { user { unread_favorited_me_count unread_viewed_me_count } } profile_nag_steps { percentage status { basic appearance personal photos location description } } favorited_by { data { uid is_approved is_premium_member is_diamond_member is_online is_background_checked age conversation_uid online_status photos_count favorites favorited_by is_interacted profile_pic { thumb thumb2x } profileviews_is_unread pivot { is_unread } profile_attributes { sex { value } account_type { value } username { value } } secondary_location { is_primary city } primary_location { city } badges { selfie { value } identification { value } founder { value } college_member { value } background_check { value eligible } photo { value enabled } linkedin { value enabled } instagram { value enabled } facebook { value enabled } diamond { value } premium { value } } } } } }"

    const val OPERATION_NAME: String = "GetFavoritedMe"
  }
}
