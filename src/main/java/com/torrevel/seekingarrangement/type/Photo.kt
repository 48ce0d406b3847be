package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Photo`.
class Photo {
  companion object {
    val type: ObjectType = ObjectType.Builder("Photo").build()
  }
}
