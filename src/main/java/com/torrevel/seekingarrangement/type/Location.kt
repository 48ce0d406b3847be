/*
 * Holds the Apollo ObjectType describing the GraphQL Location object type.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder("Location").build()
  }
}
