/*
 * Describes the response shape of the putSettings mutation: one root field that takes the
 * operation variable params as its argument and reads back only a nullable status string.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Mutation
import com.torrevel.seekingarrangement.type.Settings

object UpdateActivitySettingsMutationSelections {
    private val __putSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = GraphQLString.type
        ).build()
    )

    /**
     * The argument definition comes from Mutation.__putSettings_params, and its value is looked up
     * by the variable name params, so no settings values are fixed in this selection.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "putSettings",
            type = Settings.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.__putSettings_params)
                    .value(CompiledVariable("params"))
                    .build()
            )
        ).selections(__putSettings).build()
    )
}
