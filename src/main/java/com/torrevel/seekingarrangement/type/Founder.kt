package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Founder`.
class Founder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Founder").build()
  }
}
