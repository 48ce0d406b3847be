package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `HidesResponse`.
class HidesResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("HidesResponse").build()
  }
}
