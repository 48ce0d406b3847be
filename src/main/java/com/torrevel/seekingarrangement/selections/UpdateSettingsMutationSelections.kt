/*
 * Selection for the putSettings mutation, with the variable params bound to
 * Mutation.__putSettings_params and the status string of the returned Settings as the only result.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Mutation
import com.torrevel.seekingarrangement.type.Settings

object UpdateSettingsMutationSelections {
  /**
   * Only status is read back; the updated settings themselves are not selected.
   */
  private val __putSettings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "putSettings",
      type = Settings.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__putSettings_params)
        .value(CompiledVariable("params"))
        .build()
    ))
    .selections(__putSettings)
    .build()
  )
}
