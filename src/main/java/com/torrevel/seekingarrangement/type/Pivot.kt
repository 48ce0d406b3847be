/*
 * Provides one shared ObjectType constant for the schema type Pivot.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Pivot`.
class Pivot {
  companion object {
    val type: ObjectType = ObjectType.Builder("Pivot").build()
  }
}
