package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `InterestMetadataUser`.
class InterestMetadataUser {
  companion object {
    val type: ObjectType = ObjectType.Builder("InterestMetadataUser").build()
  }
}
