package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `PhotoPermissionApiResponse`.
class PhotoPermissionApiResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoPermissionApiResponse").build()
  }
}
