/*
 * Models the DeleteAllPhotoPermissions mutation, which takes no arguments and returns a status and
 * a message from deleteAllPhotoPermissions. With no variables, serializeVariables writes nothing.
 * The Data adapter parses the reply into Data and DeleteAllPhotoPermissions, and all of their
 * fields are nullable. rootField links that shape to DeleteAllPhotoPermissionsMutationSelections.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.DeleteAllPhotoPermissionsMutation_ResponseAdapter
import com.torrevel.seekingarrangement.selections.DeleteAllPhotoPermissionsMutationSelections

/**
 * A plain class rather than a data class, because a Kotlin data class needs at least one
 * constructor property and this operation has none.
 */
class DeleteAllPhotoPermissionsMutation() : Mutation<DeleteAllPhotoPermissionsMutation.Data> {
  /**
   * Equality depends only on the runtime class, so any two instances of exactly this class are
   * equal; hashCode also uses the class, so equal objects hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This operation takes no variables.
  }

  override fun adapter(): Adapter<Data> = DeleteAllPhotoPermissionsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = DeleteAllPhotoPermissionsMutationSelections.__root)
  .build()

  data class Data(
    val deleteAllPhotoPermissions: DeleteAllPhotoPermissions?,
  ) : Mutation.Data

  data class DeleteAllPhotoPermissions(
    val status: String?,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "c22305700f8f0900030fd127e7fad81bf65e5949caeca7098cdd26b68562503f"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeleteAllPhotoPermissions { deleteAllPhotoPermissions { status message } }"

    const val OPERATION_NAME: String = "DeleteAllPhotoPermissions"
  }
}
