/*
 * Serializes the delete-hides mutation's variables as a single params entry. The HidesParams input
 * adapter writes the value, inside object braces added by obj().
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeleteHideMutation
import com.torrevel.seekingarrangement.type.adapter.HidesParams_InputAdapter

object DeleteHideMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: DeleteHideMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("params")
    // The value is written without a nullable() wrapper, unlike the response side.
    HidesParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
