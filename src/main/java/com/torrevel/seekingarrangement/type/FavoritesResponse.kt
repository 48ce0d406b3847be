package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `FavoritesResponse`.
class FavoritesResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("FavoritesResponse").build()
  }
}
