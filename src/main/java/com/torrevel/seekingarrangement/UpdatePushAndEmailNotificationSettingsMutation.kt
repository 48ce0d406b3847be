/*
 * Sends putNotificationSettings with one required NotificationSettingsParams and reads back a
 * status string. The variables adapter writes params, the document goes to the server, and
 * adapter() decodes the reply into Data.putNotificationSettings. The result has the same shape as
 * the settings mutations, so a caller tells them apart only by the operation sent. A field added
 * to the document needs matching changes here, in the response adapter and in the selections.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.UpdatePushAndEmailNotificationSettingsMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.UpdatePushAndEmailNotificationSettingsMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.UpdatePushAndEmailNotificationSettingsMutationSelections
import com.torrevel.seekingarrangement.type.NotificationSettingsParams

/**
 * Equality follows params, so two mutations built from equal inputs are equal.
 */
data class UpdatePushAndEmailNotificationSettingsMutation(
  val params: NotificationSettingsParams,
) : Mutation<UpdatePushAndEmailNotificationSettingsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes the "params" key and passes withDefaultValues through to the input serialization
    // unchanged.
    UpdatePushAndEmailNotificationSettingsMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response as a nested JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdatePushAndEmailNotificationSettingsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = UpdatePushAndEmailNotificationSettingsMutationSelections.__root)
  .build()

  data class Data(
    val putNotificationSettings: PutNotificationSettings?,
  ) : Mutation.Data

  /**
   * status is the only field read back, and it is null when the server returns null.
   */
  data class PutNotificationSettings(
    val status: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "4c87ae909edeedbf8c93e6a8d3122020dd78875a1788d1ffeb38dc5273271357"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdatePushAndEmailNotificationSettings(${'$'}params: NotificationSettingsParams!) { putNotificationSettings(params: ${'$'}params) { status } }"

    /**
     * This name must match the one declared in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "UpdatePushAndEmailNotificationSettings"
  }
}
