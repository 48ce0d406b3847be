/*
 * Sends putSettings with one required SettingsParams and reads back only a status string.
 * serializeVariables writes params through the variables adapter, the document is sent, and
 * adapter() turns the reply into Data.putSettings.status. UpdateSettingsMutation sends the same
 * putSettings field with the same input type under another operation name and id, so both return
 * the same shape.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.UpdateActivitySettingsMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.UpdateActivitySettingsMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.UpdateActivitySettingsMutationSelections
import com.torrevel.seekingarrangement.type.SettingsParams

/**
 * As a data class, two mutations with equal params are equal.
 */
data class UpdateActivitySettingsMutation(
  val params: SettingsParams,
) : Mutation<UpdateActivitySettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateActivitySettingsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateActivitySettingsMutation_ResponseAdapter.Data.obj()

  /**
   * The root is the schema Mutation type, because putSettings is selected inside a mutation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = UpdateActivitySettingsMutationSelections.__root)
  .build()

  data class Data(
    val putSettings: PutSettings?,
  ) : Mutation.Data

  /**
   * status is the only result field. A null PutSettings or a null status leaves callers nothing to
   * check.
   */
  data class PutSettings(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "63047432cd52eed615aef6a74993bde8169342cc9c00481d6ec09d8082f60792"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateActivitySettings(${'$'}params: SettingsParams!) { putSettings(params: ${'$'}params) { status } }"

    const val OPERATION_NAME: String = "UpdateActivitySettings"
  }
}
