/*
 * Serializes the variables of GetPhotoPermissionsQuery as one "params" member inside an object the
 * caller has opened, with PhotoPermissionParams_InputAdapter writing the object value after the
 * name.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.GetPhotoPermissionsQuery
import com.torrevel.seekingarrangement.type.adapter.PhotoPermissionParams_InputAdapter

object GetPhotoPermissionsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPhotoPermissionsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("params")
    PhotoPermissionParams_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
