package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `InterestMetadata`.
class InterestMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("InterestMetadata").build()
  }
}
