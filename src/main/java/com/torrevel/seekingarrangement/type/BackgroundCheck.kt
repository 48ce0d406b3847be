package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `BackgroundCheck`.
class BackgroundCheck {
  companion object {
    val type: ObjectType = ObjectType.Builder("BackgroundCheck").build()
  }
}
