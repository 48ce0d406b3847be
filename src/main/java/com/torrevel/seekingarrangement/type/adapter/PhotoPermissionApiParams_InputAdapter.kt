package com.torrevel.seekingarrangement.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.torrevel.seekingarrangement.type.PhotoPermissionApiParams
import java.io.IOException

internal object PhotoPermissionApiParams_InputAdapter : Adapter<PhotoPermissionApiParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoPermissionApiParams
      = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PhotoPermissionApiParams,
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
