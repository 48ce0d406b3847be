/*
 * Models the DeleteMemberNotes mutation: a MemberNoteApiParams value is sent as $params to
 * deleteMemberNotes, which answers with a status and a message.
 * DeleteMemberNotesMutation_VariablesAdapter writes the variables, and the Data adapter builds
 * Data and DeleteMemberNotes from the reply. rootField carries
 * DeleteMemberNotesMutationSelections.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.DeleteMemberNotesMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.DeleteMemberNotesMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.DeleteMemberNotesMutationSelections
import com.torrevel.seekingarrangement.type.MemberNoteApiParams

/**
 * The input type is MemberNoteApiParams, not the MemberNoteParams used by GetMemberNotesQuery, so
 * the two operations cannot share one params value.
 */
data class DeleteMemberNotesMutation(
  val params: MemberNoteApiParams,
) : Mutation<DeleteMemberNotesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteMemberNotesMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteMemberNotesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = DeleteMemberNotesMutationSelections.__root)
  .build()

  data class Data(
    val deleteMemberNotes: DeleteMemberNotes?,
  ) : Mutation.Data

  /**
   * Both status and message are nullable, and deleteMemberNotes in Data is nullable too, so
   * callers check each level before reading either.
   */
  data class DeleteMemberNotes(
    val status: String?,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "ad7a1a81088343a3a1ba0f28cc925d3107ac1df6db8524177b3ddaa62f34bb97"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeleteMemberNotes(${'$'}params: MemberNoteApiParams!) { deleteMemberNotes(params: ${'$'}params) { status message } }"

    /**
     * name() reports this, and it is the same text as the name after the mutation keyword in
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "DeleteMemberNotes"
  }
}
