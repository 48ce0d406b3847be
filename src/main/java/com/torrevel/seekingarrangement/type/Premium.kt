/*
 * Holds one shared ObjectType constant that names the schema object type Premium.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Premium`.
class Premium {
  companion object {
    val type: ObjectType = ObjectType.Builder("Premium").build()
  }
}
