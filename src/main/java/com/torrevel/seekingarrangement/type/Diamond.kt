package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Diamond`.
class Diamond {
  companion object {
    val type: ObjectType = ObjectType.Builder("Diamond").build()
  }
}
