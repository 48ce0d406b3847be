package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `IDValue`.
class IDValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("IDValue").build()
  }
}
