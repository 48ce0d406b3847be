/*
 * Converts the JSON result of DeleteAllPhotoPermissionsMutation to its Data and
 * DeleteAllPhotoPermissions objects and back. Data hands the deleteAllPhotoPermissions field to
 * DeleteAllPhotoPermissions through obj().nullable(), which opens and closes the nested object and
 * passes a JSON null through as null. A field stays null when its key is missing, and toJson
 * writes every key in a fixed order.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeleteAllPhotoPermissionsMutation

public object DeleteAllPhotoPermissionsMutation_ResponseAdapter {
  public object Data : Adapter<DeleteAllPhotoPermissionsMutation.Data> {
    /**
     * selectName returns an index into this list, so "deleteAllPhotoPermissions" must stay at index 0
     * to match the branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("deleteAllPhotoPermissions")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAllPhotoPermissionsMutation.Data  {
      var _deleteAllPhotoPermissions: DeleteAllPhotoPermissionsMutation.DeleteAllPhotoPermissions? = null
      // Reads field after field until selectName returns an index with no branch. Each branch
      // reads exactly its value, so the reader stands at the next name.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteAllPhotoPermissions = DeleteAllPhotoPermissions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The object is built positionally: its one argument is the deleteAllPhotoPermissions value,
      // which is null when the key was absent or null.
      return DeleteAllPhotoPermissionsMutation.Data(_deleteAllPhotoPermissions)
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteAllPhotoPermissionsMutation.Data
    ) {
      writer.name("deleteAllPhotoPermissions")
      DeleteAllPhotoPermissions.obj().nullable().toJson(writer, customScalarAdapters,
          value.deleteAllPhotoPermissions)
    }
  }

  public object DeleteAllPhotoPermissions : Adapter<DeleteAllPhotoPermissionsMutation.DeleteAllPhotoPermissions> {
    /**
     * Index 0 feeds status and index 1 feeds message in fromJson below. Swapping the entries would
     * swap the two strings.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status", "message")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteAllPhotoPermissionsMutation.DeleteAllPhotoPermissions  {
      var status: String? = null
      var message: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"message":"done","status":"ok"} gives 1 and then 0, so message is set first.
          // The result is the same as with the keys in list order.
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteAllPhotoPermissionsMutation.DeleteAllPhotoPermissions(
        status = status,
        message = message
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteAllPhotoPermissionsMutation.DeleteAllPhotoPermissions
    ) {
      // Writes status and then message, regardless of read order. A null value goes out as JSON
      // null.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
