package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Hide`.
class Hide {
  companion object {
    val type: ObjectType = ObjectType.Builder("Hide").build()
  }
}
