/*
 * Models the DeleteHide mutation: a HidesParams value is sent as $params to deleteHides, and the
 * reply holds a status string and a nested hides string. DeleteHideMutation_VariablesAdapter
 * writes the variables, and the Data adapter turns the reply into Data, DeleteHides and Response,
 * each field nullable. rootField hands DeleteHideMutationSelections to code that walks the reply
 * field by field.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.DeleteHideMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.DeleteHideMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.DeleteHideMutationSelections
import com.torrevel.seekingarrangement.type.HidesParams

/**
 * Equality and hashing come from params alone, since it is the only constructor property.
 */
data class DeleteHideMutation(
  val params: HidesParams,
) : Mutation<DeleteHideMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteHideMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteHideMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = DeleteHideMutationSelections.__root)
  .build()

  data class Data(
    val deleteHides: DeleteHides?,
  ) : Mutation.Data

  data class DeleteHides(
    val status: String?,
    val response: Response?,
  )

  data class Response(
    val hides: String?,
  )

  companion object {
    /**
     * id() returns this constant; it is held apart from OPERATION_DOCUMENT, so editing the
     * document text leaves it as it is.
     */
    const val OPERATION_ID: String =
        "4bf09fa39d419ce16bb1e3812b634e5eacc7834d2dff4a0184e9fd13a1319785"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeleteHide(${'$'}params: HidesParams!) { deleteHides(params: ${'$'}params) { status response { hides } } }"

    const val OPERATION_NAME: String = "DeleteHide"
  }
}
