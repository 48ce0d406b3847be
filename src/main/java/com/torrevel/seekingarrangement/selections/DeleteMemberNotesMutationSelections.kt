/*
 * Describes the delete-member-notes mutation's selections: deleteMemberNotes, driven by the params
 * variable, whose result is read only for its status and message strings.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Mutation
import com.torrevel.seekingarrangement.type.PutAndDeleteMemberNotesResponse

object DeleteMemberNotesMutationSelections {
  private val __deleteMemberNotes: List<CompiledSelection> = listOf(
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
   * The result type is shared with another notes operation, yet only status and message are
   * selected here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteMemberNotes",
      type = PutAndDeleteMemberNotesResponse.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__deleteMemberNotes_params)
        .value(CompiledVariable("params")).build()
    )).selections(__deleteMemberNotes)
    .build()
  )
}
