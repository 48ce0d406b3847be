/*
 * Exposes the schema object type SecondaryLocation as one shared ObjectType constant, built once.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `SecondaryLocation`.
class SecondaryLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("SecondaryLocation").build()
  }
}
