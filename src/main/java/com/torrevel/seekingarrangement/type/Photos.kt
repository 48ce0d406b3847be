/*
 * Holds one shared ObjectType constant that names the schema object type Photos.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Photos`.
class Photos {
  companion object {
    val type: ObjectType = ObjectType.Builder("Photos").build()
  }
}
