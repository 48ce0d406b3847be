/*
 * Models the DeletePhotoPermission mutation: a PhotoPermissionApiParams value is sent as $params
 * to deletePhotoPermissions, which replies with a status and a message.
 * DeletePhotoPermissionMutation_VariablesAdapter writes the variables, the Data adapter parses the
 * reply into Data and DeletePhotoPermissions, and rootField supplies
 * DeletePhotoPermissionMutationSelections. Unlike DeleteAllPhotoPermissionsMutation, this
 * operation carries an argument, so it is a data class whose equality follows params.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.DeletePhotoPermissionMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.DeletePhotoPermissionMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.DeletePhotoPermissionMutationSelections
import com.torrevel.seekingarrangement.type.PhotoPermissionApiParams

data class DeletePhotoPermissionMutation(
  val params: PhotoPermissionApiParams,
) : Mutation<DeletePhotoPermissionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes params through the variables adapter; the withDefaultValues flag is passed on
    // unchanged.
    DeletePhotoPermissionMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeletePhotoPermissionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = DeletePhotoPermissionMutationSelections.__root)
  .build()

  /**
   * The property is named deletePhotoPermissions after the plural field in the document, while the
   * operation itself is named DeletePhotoPermission.
   */
  data class Data(
    val deletePhotoPermissions: DeletePhotoPermissions?,
  ) : Mutation.Data

  data class DeletePhotoPermissions(
    val status: String?,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "c90e333e8d6b5a69b9cd0ad4b5cc3770fd31cacc486d8e08a31e59f2cf77e07a"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeletePhotoPermission(${'$'}params: PhotoPermissionApiParams!) { deletePhotoPermissions(params: ${'$'}params) { status message } }"

    /**
     * name() returns this singular form, which is the same text as the name after the mutation
     * keyword in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "DeletePhotoPermission"
  }
}
