/*
 * Reads and writes the delete-member-notes mutation's JSON response. The result is Data, holding
 * deleteMemberNotes, which carries two plain strings: status and message. Data's fromJson hands
 * the inner object to the DeleteMemberNotes adapter, wrapped by obj() for braces and nullable() so
 * a JSON null gives a null field. Unlike the other delete responses, nothing sits below the two
 * strings.
 */
package com.torrevel.seekingarrangement.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torrevel.seekingarrangement.DeleteMemberNotesMutation

object DeleteMemberNotesMutation_ResponseAdapter {
  object Data : Adapter<DeleteMemberNotesMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMemberNotesMutation.Data {
      // Stays null when the key is absent, so Data can still be built.
      var _deleteMemberNotes: DeleteMemberNotesMutation.DeleteMemberNotes? = null
      loop@ while (true) {
        // 0 is deleteMemberNotes; any other selectName result ends the loop over this object's
        // keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deleteMemberNotes = DeleteMemberNotes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteMemberNotesMutation.Data(
        deleteMemberNotes = _deleteMemberNotes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteMemberNotesMutation.Data) {
      writer.name("deleteMemberNotes")
      DeleteMemberNotes.obj().nullable().toJson(writer, customScalarAdapters, value.deleteMemberNotes)
    }

    /**
     * The when branches are positions in this list, so the two must be kept in step.
     */
    val RESPONSE_NAMES = listOf("deleteMemberNotes")
  }

  object DeleteMemberNotes : Adapter<DeleteMemberNotesMutation.DeleteMemberNotes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteMemberNotesMutation.DeleteMemberNotes {
      var _status: String? = null
      var _message: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"status":"ok","message":"done"}, index 0 sets status to "ok" and index 1 sets
          // message to "done". A key that is absent leaves its variable null.
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DeleteMemberNotesMutation.DeleteMemberNotes(
        status = _status,
        message = _message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DeleteMemberNotesMutation.DeleteMemberNotes) {
      // toJson emits status then message every time, writing JSON null for missing values.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    val RESPONSE_NAMES = listOf("status", "message")
  }
}
