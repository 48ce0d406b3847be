package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Data`.
class Data {
  companion object {
    val type: ObjectType = ObjectType.Builder("Data").build()
  }
}
