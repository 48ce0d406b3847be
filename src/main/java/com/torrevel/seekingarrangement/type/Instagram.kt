package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Instagram`.
class Instagram {
  companion object {
    val type: ObjectType = ObjectType.Builder("Instagram").build()
  }
}
