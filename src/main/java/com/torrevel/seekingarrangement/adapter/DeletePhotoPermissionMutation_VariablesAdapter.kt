/*
 * Writes the DeletePhotoPermission mutation's variables as JSON. It adds a single params entry,
 * whose value is the mutation's params serialized by PhotoPermissionApiParams_InputAdapter.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeletePhotoPermissionMutation
import com.torrevel.seekingarrangement.type.adapter.PhotoPermissionApiParams_InputAdapter

public object DeletePhotoPermissionMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DeletePhotoPermissionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Adds a name to an object the caller has already opened on the writer.
    writer.name("params")
    // obj() wraps the input adapter so the params fields are written inside their own JSON object.
    PhotoPermissionApiParams_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.params)
  }
}
