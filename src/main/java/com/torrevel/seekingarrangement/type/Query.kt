/*
 * Describes the root Query object type and the argument taken by each of seven of its fields. All
 * of these are companion constants, built once when the companion object initializes.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Query` with the argument definitions of its fields.
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()

    /**
     * Every argument definition below has the same name, "params". Only the property name,
     * __<field>_params, ties each definition to its field, so copying a block without renaming the
     * property would break that link.
     */
    val __hides_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()

    val __memberNotes_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()

    val __photoPermissions_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()

    val __getViewedMe_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()

    val __getFavorites_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()

    val __getFavoritedMe_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()

    val __profileView_params: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
        "params"
    ).build()
  }
}
