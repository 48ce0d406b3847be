/*
 * Writes the GetFavoritedMeQuery variables as JSON. It adds one params entry to the caller's open
 * object, serialized by InterestParams_InputAdapter.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetFavoritedMeQuery
import com.torrevel.seekingarrangement.type.adapter.InterestParams_InputAdapter

public object GetFavoritedMeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetFavoritedMeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("params")
    // obj() puts the InterestParams fields inside a nested JSON object under the params name.
    InterestParams_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.params)
  }
}
