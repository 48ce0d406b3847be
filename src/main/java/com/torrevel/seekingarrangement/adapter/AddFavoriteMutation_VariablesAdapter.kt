/*
 * Writes AddFavoriteMutation's variable params as a JSON field. FavoritesParams_InputAdapter does
 * the writing, wrapped in obj() so the object is opened and closed around its fields.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.AddFavoriteMutation
import com.torrevel.seekingarrangement.type.adapter.FavoritesParams_InputAdapter

object AddFavoriteMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: AddFavoriteMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("params")
    FavoritesParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
