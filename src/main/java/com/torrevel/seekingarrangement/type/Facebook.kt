package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Facebook`.
class Facebook {
  companion object {
    val type: ObjectType = ObjectType.Builder("Facebook").build()
  }
}
