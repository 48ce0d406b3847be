/*
 * Models the AddFavorite mutation: a FavoritesParams value goes out as $params to postFavorites,
 * and the reply carries a status string plus a nested favorites string. The client reads the
 * document, id and name from the companion constants and writes params through
 * AddFavoriteMutation_VariablesAdapter. It parses the JSON reply with the Data adapter into Data,
 * PostFavorites and Response, where every field may be null. rootField hands the same selection
 * tree, taken from AddFavoriteMutationSelections, to code that walks responses field by field.
 */
package com.torrevel.seekingarrangement

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.adapter.AddFavoriteMutation_ResponseAdapter
import com.torrevel.seekingarrangement.adapter.AddFavoriteMutation_VariablesAdapter
import com.torrevel.seekingarrangement.selections.AddFavoriteMutationSelections
import com.torrevel.seekingarrangement.type.FavoritesParams

/**
 * As a data class, two instances with equal params compare equal and share a hash code, since
 * params is the only constructor property.
 */
data class AddFavoriteMutation(
  val params: FavoritesParams,
) : Mutation<AddFavoriteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole operation object, not just params, to the variables adapter, and forwards
    // withDefaultValues unchanged.
    AddFavoriteMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AddFavoriteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.torrevel.seekingarrangement.type.Mutation.type
  )
  .selections(selections = AddFavoriteMutationSelections.__root)
  .build()

  data class Data(
    val postFavorites: PostFavorites?,
  ) : Mutation.Data

  data class PostFavorites(
    val status: String?,
    val response: Response?,
  )

  data class Response(
    val favorites: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "9ba00089d67c72db987ba18d5d8c740eb20ddc46c9afee511d60f84f727cafc5"

    /**
     * The minimized GraphQL document sent to the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddFavorite(${'$'}params: FavoritesParams!) { postFavorites(params: ${'$'}params) { status response { favorites } } }"

    const val OPERATION_NAME: String = "AddFavorite"
  }
}
