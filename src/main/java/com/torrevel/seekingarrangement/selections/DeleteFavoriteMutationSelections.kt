/*
 * Describes, as nested compiled selections, the delete-favorite mutation: deleteFavorites takes
 * the params variable and returns a status string and a response object holding a favorites
 * string. Its shape mirrors the add-favorite selections, but with a different root field and
 * argument definition.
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

object DeleteFavoriteMutationSelections {
  private val __response: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favorites",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Declared before __root because object properties initialise top to bottom, and __root reads
   * this list while it is built.
   */
  private val __deleteFavorites: List<CompiledSelection> = listOf(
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

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteFavorites",
      type = Favorites.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Mutation.__deleteFavorites_params)
        .value(CompiledVariable("params")).build()
    )).selections(__deleteFavorites)
    .build()
  )
}
