package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `PhotoPermission`.
class PhotoPermission {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoPermission").build()
  }
}
