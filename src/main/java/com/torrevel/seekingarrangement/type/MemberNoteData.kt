/*
 * Holds the Apollo ObjectType describing the GraphQL MemberNoteData object type.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

class MemberNoteData {
  companion object {
    val type: ObjectType = ObjectType.Builder("MemberNoteData").build()
  }
}
