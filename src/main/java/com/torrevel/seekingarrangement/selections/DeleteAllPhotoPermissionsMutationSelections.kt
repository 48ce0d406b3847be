/*
 * Describes the delete-all-photo-permissions mutation's selections: a single argument-free root
 * field whose result is read as a status and a message string.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.PhotoPermissionApiResponse

object DeleteAllPhotoPermissionsMutationSelections {
  private val __deleteAllPhotoPermissions: List<CompiledSelection> = listOf(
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
   * Having no arguments, this root field selects the same data on every call.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteAllPhotoPermissions",
      type = PhotoPermissionApiResponse.type
    )
    .selections(__deleteAllPhotoPermissions)
    .build()
  )
}
