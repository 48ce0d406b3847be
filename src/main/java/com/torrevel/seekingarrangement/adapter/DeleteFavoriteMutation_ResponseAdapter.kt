/*
 * Converts the JSON response of the delete-favorites mutation to and from a three-level object
 * tree: Data holds deleteFavorites, which holds a status string and a response object, which in
 * turn holds a favorites string. Each level's fromJson walks the keys of its own object and passes
 * nested objects to the next adapter down, wrapped by obj() for the object braces and by
 * nullable() for a JSON null. The adapters share no state, and each one keeps only its own list of
 * key names.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeleteFavoriteMutation

object DeleteFavoriteMutation_ResponseAdapter {
  object Data : Adapter<DeleteFavoriteMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteFavoriteMutation.Data {
      // Starts as null, so a response without a deleteFavorites key still yields a Data whose
      // field is null.
      var _deleteFavorites: DeleteFavoriteMutation.DeleteFavorites? = null
      loop@ while (true) {
        // selectName gives the key's position in RESPONSE_NAMES, so 0 means deleteFavorites and
        // any other result ends the loop. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteFavorites = DeleteFavorites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteFavoriteMutation.Data(
        deleteFavorites = _deleteFavorites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteFavoriteMutation.Data) {
      writer.name("deleteFavorites")
      DeleteFavorites.obj().nullable().toJson(writer, customScalarAdapters, value.deleteFavorites)
    }

    /**
     * The branch numbers in fromJson are positions in this list, so reordering or inserting names
     * means renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("deleteFavorites")
  }

  object DeleteFavorites : Adapter<DeleteFavoriteMutation.DeleteFavorites> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteFavoriteMutation.DeleteFavorites {
      var _status: String? = null
      var _response: DeleteFavoriteMutation.Response? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // For {"status":"ok","response":{"favorites":"x"}}, index 0 sets status to "ok" and
          // index 1 reads the inner object through Response.
          1 -> _response = Response.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteFavoriteMutation.DeleteFavorites(
        status = _status,
        response = _response
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteFavoriteMutation.DeleteFavorites) {
      // Both keys are always written in this order, and a null value is written as JSON null
      // rather than left out.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("response")
      Response.obj().nullable().toJson(writer, customScalarAdapters, value.response)
    }

    val RESPONSE_NAMES = listOf("status", "response")
  }

  object Response : Adapter<DeleteFavoriteMutation.Response> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteFavoriteMutation.Response {
      var _favorites: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favorites = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteFavoriteMutation.Response(
        favorites = _favorites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteFavoriteMutation.Response) {
      writer.name("favorites")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.favorites)
    }

    val RESPONSE_NAMES = listOf("favorites")
  }
}
