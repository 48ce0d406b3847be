package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Identification`.
class Identification {
  companion object {
    val type: ObjectType = ObjectType.Builder("Identification").build()
  }
}
