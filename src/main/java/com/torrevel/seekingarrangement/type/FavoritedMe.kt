package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `FavoritedMe`.
class FavoritedMe {
  companion object {
    val type: ObjectType = ObjectType.Builder("FavoritedMe").build()
  }
}
