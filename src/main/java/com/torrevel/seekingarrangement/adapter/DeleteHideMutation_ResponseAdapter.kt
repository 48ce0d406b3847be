/*
 * Maps the delete-hides mutation's JSON response to and from nested objects. Data wraps
 * deleteHides, which carries a status string and a response object, and that response object
 * carries a hides string. Each adapter reads only the keys of its own JSON object and hands inner
 * objects to the adapter below it. obj() supplies the braces and nullable() turns JSON null into a
 * null field.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeleteHideMutation

object DeleteHideMutation_ResponseAdapter {
  object Data : Adapter<DeleteHideMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteHideMutation.Data {
      // A missing deleteHides key leaves this null, and Data is built with a null field.
      var _deleteHides: DeleteHideMutation.DeleteHides? = null
      loop@ while (true) {
        // Index 0 is deleteHides in RESPONSE_NAMES; any other result from selectName stops reading
        // this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteHides = DeleteHides.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteHideMutation.Data(
        deleteHides = _deleteHides
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteHideMutation.Data) {
      writer.name("deleteHides")
      DeleteHides.obj().nullable().toJson(writer, customScalarAdapters, value.deleteHides)
    }

    /**
     * fromJson matches on positions in this list, so the list and the when branches must change
     * together.
     */
    val RESPONSE_NAMES = listOf("deleteHides")
  }

  object DeleteHides : Adapter<DeleteHideMutation.DeleteHides> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteHideMutation.DeleteHides {
      var _status: String? = null
      var _response: DeleteHideMutation.Response? = null
      loop@ while (true) {
        // A key that appears twice keeps its last value, because each branch simply reassigns the
        // variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For {"status":"ok","response":{"hides":"x"}}, status becomes "ok" and the inner object
          // is decoded by Response into hides = "x".
          1 -> _response = Response.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteHideMutation.DeleteHides(
        status = _status,
        response = _response
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteHideMutation.DeleteHides) {
      // The output always has status and then response, with JSON null written for absent values.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("response")
      Response.obj().nullable().toJson(writer, customScalarAdapters, value.response)
    }

    val RESPONSE_NAMES = listOf("status", "response")
  }

  object Response : Adapter<DeleteHideMutation.Response> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteHideMutation.Response {
      var _hides: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hides = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteHideMutation.Response(
        hides = _hides
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteHideMutation.Response) {
      writer.name("hides")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hides)
    }

    val RESPONSE_NAMES = listOf("hides")
  }
}
