/*
 * Models the GetHiddenMembers query: a HideParams value is sent as $params to hides. It returns a
 * list of member summaries, each with a picture, status flags, age, a few profile attributes and a
 * city. GetHiddenMembersQuery_VariablesAdapter writes the variables, and the Data adapter builds
 * Data, Hides and Data1 from the reply. rootField supplies GetHiddenMembersQuerySelections.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.GetHiddenMembersQuery_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.GetHiddenMembersQuery_VariablesAdapter
import com.torrevel.seekingarrangement.selections.GetHiddenMembersQuerySelections
import com.torrevel.seekingarrangement.type.HideParams

/**
 * The input is HideParams, while DeleteHideMutation takes HidesParams; the two are distinct types.
 */
data class GetHiddenMembersQuery(
  val params: HideParams,
) : Query<GetHiddenMembersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetHiddenMembersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetHiddenMembersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Query.type
  )
  .selections(selections = GetHiddenMembersQuerySelections.__root)
  .build()

  data class Data(
    val hides: Hides?,
  ) : Query.Data

  /**
   * Both the list and each entry are nullable, so a null list and a list holding null entries both
   * have to be handled.
   */
  data class Hides(
    val data: List<Data1?>?,
  )

  /**
   * Here the status flags are Boolean? and age is Int?, whereas the similar summary in
   * GetFavoritedMeQuery types them as String?, so code moving values between the two has to
   * convert them.
   */
  data class Data1(
    val uid: String?,
    val profile_pic: Profile_pic?,
    val is_approved: Boolean?,
    val is_premium_member: Boolean?,
    val is_diamond_member: Boolean?,
    val is_online: Boolean?,
    val is_background_checked: Boolean?,
    val age: Int?,
    val profile_attributes: Profile_attributes?,
    val primary_location: Primary_location?,
  )

  data class Profile_pic(
    val thumb2x: String?,
    val thumb: String?,
  )

  /**
   * heading is selected here but not in GetFavoritedMeQuery; like the other attributes it is a
   * list, so the text is heading?.firstOrNull()?.value.
   */
  data class Profile_attributes(
    val account_type: List<Account_type?>?,
    val sex: List<Sex?>?,
    val username: List<Username?>?,
    val heading: List<Heading?>?,
  )

  data class Account_type(
    val value: String?,
  )

  data class Sex(
    val value: String?,
  )

  data class Username(
    val value: String?,
  )

  data class Heading(
    val value: String?,
  )

  data class Primary_location(
    val city: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "671928643dd830487505acaf1d81abff1e734a34081b84e0ce3c2895940179a3"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "query GetHiddenMembers(${'$'}params: HideParams!) { hides(params: ${'$'}params) { data { uid profile_pic { thumb2x thumb } is_approved is_premium_member is_diamond_member is_online is_background_checked age profile_attributes { account_type { value } sex { value } username { value } heading { value } } primary_location { city } } } }"

    const val OPERATION_NAME: String = "GetHiddenMembers"
  }
}
