/*
 * Writes the delete-member-notes mutation's variables as one params key. The value is produced by
 * the MemberNoteApiParams input adapter, which obj() wraps in object braces.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeleteMemberNotesMutation
import com.torrevel.seekingarrangement.type.adapter.MemberNoteApiParams_InputAdapter

object DeleteMemberNotesMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: DeleteMemberNotesMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("params")
    // No nullable() wrapper is used here, unlike the response adapters.
    MemberNoteApiParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
