package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `FavoritedByProfile`.
class FavoritedByProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("FavoritedByProfile").build()
  }
}
