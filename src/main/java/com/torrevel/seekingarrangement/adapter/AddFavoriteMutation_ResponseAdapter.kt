/*
 * Turns the JSON result of AddFavoriteMutation into its Data, PostFavorites and Response objects
 * and back. Data reads postFavorites through PostFavorites, which reads response through Response.
 * Each nested step goes through obj().nullable(), so the nested object's braces and a JSON null
 * are handled around the inner adapter rather than inside it. Every fromJson leaves a field null
 * when its key is absent, and every toJson writes all of its keys, null ones included.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.AddFavoriteMutation

/**
 * Reads and writes the JSON result of AddFavoriteMutation, with one adapter object for each
 * nested selection.
 */
object AddFavoriteMutation_ResponseAdapter {
  object Data : Adapter<AddFavoriteMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteMutation.Data {
      var _postFavorites: AddFavoriteMutation.PostFavorites? = null
      loop@ while (true) {
        // selectName gives the position of the next field name in RESPONSE_NAMES. Any result
        // without a branch ends the loop, and the Data is then built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postFavorites = PostFavorites.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddFavoriteMutation.Data(
        postFavorites = _postFavorites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddFavoriteMutation.Data) {
      // The key is written even when postFavorites is null, so the output always carries it, with
      // a JSON null value in that case.
      writer.name("postFavorites")
      PostFavorites.obj().nullable().toJson(writer, customScalarAdapters, value.postFavorites)
    }

    /**
     * The when branches depend on this order, so index 0 must stay "postFavorites".
     */
    val RESPONSE_NAMES = listOf("postFavorites")
  }

  object PostFavorites : Adapter<AddFavoriteMutation.PostFavorites> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteMutation.PostFavorites {
      var _status: String? = null
      var _response: AddFavoriteMutation.Response? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: the body {"response":{...},"status":"ok"} gives 1 and then 0. Each index sets
          // only its own variable, so the key order in the JSON does not matter.
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _response = Response.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddFavoriteMutation.PostFavorites(
        status = _status,
        response = _response
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddFavoriteMutation.PostFavorites) {
      // Keys go out as status and then response, whatever order they were read in. A null status
      // is written as JSON null by NullableStringAdapter.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("response")
      Response.obj().nullable().toJson(writer, customScalarAdapters, value.response)
    }

    /**
     * Index 0 feeds status and index 1 feeds response in fromJson above. Reordering this list
     * would swap which field each value lands in.
     */
    val RESPONSE_NAMES = listOf("status", "response")
  }

  object Response : Adapter<AddFavoriteMutation.Response> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteMutation.Response {
      var _favorites: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favorites = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return AddFavoriteMutation.Response(
        favorites = _favorites
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddFavoriteMutation.Response) {
      writer.name("favorites")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.favorites)
    }

    val RESPONSE_NAMES = listOf("favorites")
  }
}
