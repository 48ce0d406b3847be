/*
 * Models the DeleteFavorite mutation, which takes the same FavoritesParams input as
 * AddFavoriteMutation and sends it as $params to deleteFavorites. The reply holds a status string
 * and a nested favorites string. DeleteFavoriteMutation_VariablesAdapter writes the variables, and
 * the Data adapter parses the reply into Data, DeleteFavorites and Response, with every field
 * nullable. rootField carries the matching tree from DeleteFavoriteMutationSelections.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.DeleteFavoriteMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.DeleteFavoriteMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.DeleteFavoriteMutationSelections
import com.torrevel.seekingarrangement.type.FavoritesParams

data class DeleteFavoriteMutation(
  val params: FavoritesParams,
) : Mutation<DeleteFavoriteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    DeleteFavoriteMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DeleteFavoriteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = DeleteFavoriteMutationSelections.__root)
  .build()

  data class Data(
    val deleteFavorites: DeleteFavorites?,
  ) : Mutation.Data

  data class DeleteFavorites(
    val status: String?,
    val response: Response?,
  )

  /**
   * favorites is one nullable String; nothing here splits or parses it into separate entries.
   */
  data class Response(
    val favorites: String?,
  )

  /**
   * In the document, ${'$'} makes Kotlin emit a literal dollar sign instead of opening a string
   * template, so the text sent contains $params.
   */
  companion object {
    const val OPERATION_ID: String =
        "9b8fe323937c78dffe8366574b15a6098e987d5499f32474cb154d67ee4e917a"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeleteFavorite(${'$'}params: FavoritesParams!) { deleteFavorites(params: ${'$'}params) { status response { favorites } } }"

    const val OPERATION_NAME: String = "DeleteFavorite"
  }
}
