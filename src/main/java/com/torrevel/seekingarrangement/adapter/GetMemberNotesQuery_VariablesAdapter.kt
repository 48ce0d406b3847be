/*
 * Serializes GetMemberNotesQuery's variables as one "params" member of the caller's open JSON
 * object; MemberNoteParams_InputAdapter writes the object value, and the name must be written
 * before that value.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetMemberNotesQuery
import com.torrevel.seekingarrangement.type.adapter.MemberNoteParams_InputAdapter

object GetMemberNotesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetMemberNotesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("params")
    MemberNoteParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
