/*
 * Sends putSettings with one required SettingsParams and reads back only a status string.
 * serializeVariables writes params through the variables adapter, the document is sent, and
 * adapter() decodes Data.putSettings. UpdateActivitySettingsMutation sends the same field with the
 * same input type under a different name and id.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.UpdateSettingsMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.UpdateSettingsMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.UpdateSettingsMutationSelections
import com.torrevel.seekingarrangement.type.SettingsParams

/**
 * As a data class, two mutations with equal params are equal.
 */
data class UpdateSettingsMutation(
  val params: SettingsParams,
) : Mutation<UpdateSettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes only the "params" key into the variables object the caller has already opened.
    UpdateSettingsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateSettingsMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Mutation, matching the mutation keyword in
   * the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = UpdateSettingsMutationSelections.__root)
  .build()

  data class Data(
    val putSettings: PutSettings?,
  ) : Mutation.Data

  /**
   * Null means the server returned no status.
   */
  data class PutSettings(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "a64b250e8e56d712e38068ac3cd6f0f802fcaa25f752c4bf0aaff3f2f95ff4f5"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateSettings(${'$'}params: SettingsParams!) { putSettings(params: ${'$'}params) { status } }"

    /**
     * This name must match the operation name declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdateSettings"
  }
}
