package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Hides`.
class Hides {
  companion object {
    val type: ObjectType = ObjectType.Builder("Hides").build()
  }
}
