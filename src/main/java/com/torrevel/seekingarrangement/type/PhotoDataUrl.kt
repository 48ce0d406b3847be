package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `PhotoDataUrl`.
class PhotoDataUrl {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoDataUrl").build()
  }
}
