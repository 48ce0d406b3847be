/*
 * Asks the server for photoPermissions with one required PhotoPermissionParams input and maps the
 * reply into the nested data classes below. Apollo writes the input through serializeVariables,
 * sends document(), and decodes the JSON through adapter() into Data; rootField() describes the
 * same selection tree. The nested classes follow the braces of OPERATION_DOCUMENT one to one. A
 * field added to the document therefore needs a matching property here and in the response adapter
 * and selections.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.GetPhotoPermissionsQuery_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.GetPhotoPermissionsQuery_VariablesAdapter
import com.torrevel.seekingarrangement.selections.GetPhotoPermissionsQuerySelections
import com.torrevel.seekingarrangement.type.PhotoPermissionParams

/**
 * As a data class, two queries with equal params are equal and hash alike.
 */
data class GetPhotoPermissionsQuery(
  val params: PhotoPermissionParams,
) : Query<GetPhotoPermissionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes the "params" key into the variables object the caller has
    // opened, and passes withDefaultValues through unchanged.
    GetPhotoPermissionsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetPhotoPermissionsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data", is typed as the schema Query, and carries the same selections as the
   * document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Query.type
  )
  .selections(selections = GetPhotoPermissionsQuerySelections.__root)
  .build()

  data class Data(
    val photoPermissions: PhotoPermissions?,
  ) : Query.Data

  data class PhotoPermissions(
    val data: List<Data1?>?,
  )

  /**
   * One element of PhotoPermissions.data. Both the list and each element may be null, so callers
   * read it as data?.filterNotNull().
   */
  data class Data1(
    val viewer_profile: Viewer_profile?,
  )

  /**
   * Every property is nullable, so a full read such as
   * photoPermissions?.data?.firstOrNull()?.viewer_profile?.uid null-checks at each level.
   */
  data class Viewer_profile(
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
   * Each attribute is a list of value holders, so the first username is read as
   * username?.firstOrNull()?.value.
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

  /**
   * ${'$'} in the document produces a literal $, so $params reaches the server as a GraphQL
   * variable instead of being read as a Kotlin string template.
   */
  companion object {
    const val OPERATION_ID: String =
        "9b451e61dac83c338858b7ec87dfd2905a4dd6f545a316407685b53bc39996fd"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "query GetPhotoPermissions(${'$'}params: PhotoPermissionParams!) { photoPermissions(params: ${'$'}params) { data { viewer_profile { uid profile_pic { thumb2x thumb } is_approved is_premium_member is_diamond_member is_online is_background_checked age profile_attributes { account_type { value } sex { value } username { value } heading { value } } primary_location { city } } } } }"

    const val OPERATION_NAME: String = "GetPhotoPermissions"
  }
}
