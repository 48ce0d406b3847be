/*
 * Writes GetMemberProfileQuery's variables into the caller's open JSON object as the single key
 * "params", whose value ProfileViewParams_InputAdapter serializes from the query's params object.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetMemberProfileQuery
import com.torrevel.seekingarrangement.type.adapter.ProfileViewParams_InputAdapter

object GetMemberProfileQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetMemberProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("params")
    ProfileViewParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
