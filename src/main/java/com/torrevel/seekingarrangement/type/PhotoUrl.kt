/*
 * Holds one shared ObjectType constant that names the schema object type PhotoUrl.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `PhotoUrl`.
class PhotoUrl {
  companion object {
    val type: ObjectType = ObjectType.Builder("PhotoUrl").build()
  }
}
