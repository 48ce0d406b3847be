/*
 * Writes the variables of GetHiddenMembersQuery into a JSON object the caller has already opened,
 * as one "params" key whose object value HideParams_InputAdapter builds from the query's params.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetHiddenMembersQuery
import com.torrevel.seekingarrangement.type.adapter.HideParams_InputAdapter

object GetHiddenMembersQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetHiddenMembersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("params")
    HideParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
