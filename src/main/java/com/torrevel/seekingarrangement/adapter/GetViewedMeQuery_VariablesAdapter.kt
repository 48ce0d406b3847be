/*
 * Writes GetViewedMeQuery's variables as the single key "params" of the caller's open JSON object,
 * with InterestParams_InputAdapter serializing the query's params as its value.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetViewedMeQuery
import com.torrevel.seekingarrangement.type.adapter.InterestParams_InputAdapter

object GetViewedMeQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetViewedMeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("params")
    InterestParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
