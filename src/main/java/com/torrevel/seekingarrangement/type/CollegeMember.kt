package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `CollegeMember`.
class CollegeMember {
  companion object {
    val type: ObjectType = ObjectType.Builder("CollegeMember").build()
  }
}
