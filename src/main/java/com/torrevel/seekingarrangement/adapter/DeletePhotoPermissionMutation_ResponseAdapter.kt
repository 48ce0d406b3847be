/*
 * Converts the DeletePhotoPermission mutation's JSON response to and from its Kotlin model through
 * Apollo's Adapter interface. Data reads the top-level deletePhotoPermissions field and passes its
 * object to the DeletePhotoPermissions adapter, which reads the status and message strings. Each
 * fromJson fills local variables in a name-matching loop and builds the model only after the loop
 * ends. Each toJson writes the same names in a fixed order.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeletePhotoPermissionMutation

public object DeletePhotoPermissionMutation_ResponseAdapter {
  public object Data : Adapter<DeletePhotoPermissionMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("deletePhotoPermissions")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePhotoPermissionMutation.Data  {
      // Starts as null, so a response without deletePhotoPermissions yields Data(null).
      var _deletePhotoPermissions: DeletePhotoPermissionMutation.DeletePhotoPermissions? = null
      while(true) {
        // selectName gives the position of the current name in RESPONSE_NAMES, and any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits outside obj(), so a JSON null becomes null before obj() reads an
          // object around the nested fields.
          0 -> _deletePhotoPermissions = DeletePhotoPermissions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePhotoPermissionMutation.Data(_deletePhotoPermissions)
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePhotoPermissionMutation.Data
    ) {
      // The name is always written, with null as its value when the model field is null.
      writer.name("deletePhotoPermissions")
      DeletePhotoPermissions.obj().nullable().toJson(writer, customScalarAdapters,
          value.deletePhotoPermissions)
    }
  }

  public object DeletePhotoPermissions : Adapter<DeletePhotoPermissionMutation.DeletePhotoPermissions> {
    public val RESPONSE_NAMES: List<String> = listOf("status", "message")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePhotoPermissionMutation.DeletePhotoPermissions  {
      // A missing or null key leaves status or message null, and a repeated key is assigned again,
      // so its last value wins.
      var status: String? = null
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeletePhotoPermissionMutation.DeletePhotoPermissions(
        status = status,
        message = message
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeletePhotoPermissionMutation.DeletePhotoPermissions
    ) {
      // Fields are written in RESPONSE_NAMES order, and nulls are written as JSON null rather than
      // left out.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
