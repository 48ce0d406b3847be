package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Favorites`.
class Favorites {
  companion object {
    val type: ObjectType = ObjectType.Builder("Favorites").build()
  }
}
