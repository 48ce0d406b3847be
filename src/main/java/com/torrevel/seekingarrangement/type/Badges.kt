package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Badges`.
class Badges {
  companion object {
    val type: ObjectType = ObjectType.Builder("Badges").build()
  }
}
