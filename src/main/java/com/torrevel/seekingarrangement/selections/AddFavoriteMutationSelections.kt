/*
 * Describes, as a tree of compiled field selections, what the add-favorite mutation asks for:
 * postFavorites, fed by the operation's params variable, and beneath it a status string and a
 * response object carrying a favorites string. Leaf lists are built first and nested upward into
 * the public __root.
 */
package com.torrevel.seekingarrangement.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.torrevel.seekingarrangement.type.Favorites
import com.torrevel.seekingarrangement.type.FavoritesResponse
import com.torrevel.seekingarrangement.type.GraphQLString
import com.torrevel.seekingarrangement.type.Mutation

object AddFavoriteMutationSelections {
  private val __response: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favorites",
      type = GraphQLString.type
    )
    .build()
  )

  private val __postFavorites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "response",
      type = FavoritesResponse.type
    )
    .selections(__response)
    .build()
  )

  /**
   * The argument's value is the variable named params rather than a literal, so each execution
   * supplies its own value through the operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postFavorites",
      type = Favorites.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__postFavorites_params)
        .value(CompiledVariable("params")).build()
    )).selections(__postFavorites)
    .build()
  )
}
