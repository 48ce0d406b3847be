package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `InterestPaginationData`.
class InterestPaginationData {
  companion object {
    val type: ObjectType = ObjectType.Builder("InterestPaginationData").build()
  }
}
