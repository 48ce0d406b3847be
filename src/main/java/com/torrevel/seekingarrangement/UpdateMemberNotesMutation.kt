/*
 * Sends putMemberNotes with one required MemberNoteApiParams and reads back status and message.
 * The variables adapter writes the "params" key, the document is sent, and adapter() decodes the
 * reply into Data.putMemberNotes. rootField() lists the same two fields under the Mutation root.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.UpdateMemberNotesMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.UpdateMemberNotesMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.UpdateMemberNotesMutationSelections
import com.torrevel.seekingarrangement.type.MemberNoteApiParams

data class UpdateMemberNotesMutation(
  val params: MemberNoteApiParams,
) : Mutation<UpdateMemberNotesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes only "params", into the variables object the caller has already opened.
    UpdateMemberNotesMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateMemberNotesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = UpdateMemberNotesMutationSelections.__root)
  .build()

  data class Data(
    val putMemberNotes: PutMemberNotes?,
  ) : Mutation.Data

  /**
   * Both fields are nullable strings and putMemberNotes itself may be null. A caller therefore
   * reads data.putMemberNotes?.status and ?.message separately.
   */
  data class PutMemberNotes(
    val status: String?,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "f5b232439e7cc4eb2d5149522eab053aabd24a84021fe06804a198ec97ab7887"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateMemberNotes(${'$'}params: MemberNoteApiParams!) { putMemberNotes(params: ${'$'}params) { status message } }"

    /**
     * The name must match the operation name inside OPERATION_DOCUMENT, because GraphQL selects
     * the operation to run by that name.
     */
    const val OPERATION_NAME: String = "UpdateMemberNotes"
  }
}
