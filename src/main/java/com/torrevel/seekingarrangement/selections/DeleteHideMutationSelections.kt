/*
 * Describes, as nested compiled selections, the delete-hide mutation: deleteHides takes the params
 * variable and yields a status string and a response object whose hides field is a string. The
 * leaf list feeds the middle list, which feeds __root.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Hides
import com.torrevel.seekingarrangement.type.HidesResponse
import com.torrevel.seekingarrangement.type.Mutation

object DeleteHideMutationSelections {
  private val __response: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hides",
      type = GraphQLString.type
    )
    .build()
  )

  private val __deleteHides: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "response",
      type = HidesResponse.type
    )
    .selections(__response)
    .build()
  )

  /**
   * The argument definition comes from the schema's Mutation type, while its value stays bound to
   * the variable named params until the operation runs.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteHides",
      type = Hides.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__deleteHides_params)
        .value(CompiledVariable("params")).build()
    )).selections(__deleteHides)
    .build()
  )
}
