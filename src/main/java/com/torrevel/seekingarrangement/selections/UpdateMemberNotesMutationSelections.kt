/*
 * Describes the putMemberNotes mutation: one root field whose argument is bound to the operation
 * variable params, returning a response object from which only status and message are read.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Mutation
import com.torrevel.seekingarrangement.type.PutAndDeleteMemberNotesResponse

object UpdateMemberNotesMutationSelections {
    /**
     * Both status and message are nullable Strings, so a response may carry either one, both or
     * neither.
     */
    private val __putMemberNotes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "status",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Mutation.__putMemberNotes_params defines the argument, and CompiledVariable("params") leaves
     * its value to the variables supplied with the operation, the same pattern the other
     * argument-taking roots use.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "putMemberNotes",
            type = PutAndDeleteMemberNotesResponse.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.__putMemberNotes_params)
                    .value(CompiledVariable("params"))
                    .build()
            )
        ).selections(__putMemberNotes).build()
    )
}
