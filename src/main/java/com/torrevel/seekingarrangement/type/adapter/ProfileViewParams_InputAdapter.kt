package com.torrevel.seekingarrangement.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.torrevel.seekingarrangement.type.ProfileViewParams
import java.io.IOException

internal object ProfileViewParams_InputAdapter : Adapter<ProfileViewParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileViewParams
      = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileViewParams,
  ) {
    if (value.user_id is Optional.Present) {
      writer.name("user_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.user_id)
    }
    if (value.profile_id is Optional.Present) {
      writer.name("profile_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profile_id)
    }
  }
}
