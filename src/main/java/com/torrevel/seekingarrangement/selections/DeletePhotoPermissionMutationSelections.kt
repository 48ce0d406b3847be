/*
 * Describes the delete-photo-permission mutation's selections: deletePhotoPermissions takes the
 * params variable and returns status and message strings.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Mutation
import com.torrevel.seekingarrangement.type.PhotoPermissionApiResponse

object DeletePhotoPermissionMutationSelections {
  private val __deletePhotoPermissions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * This field reuses the result type of the argument-free delete-all field, but it differs in
   * taking the params variable, which limits the deletion to what the caller passes.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deletePhotoPermissions",
      type = PhotoPermissionApiResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__deletePhotoPermissions_params)
        .value(CompiledVariable("params")).build()
    )).selections(__deletePhotoPermissions)
    .build()
  )
}
