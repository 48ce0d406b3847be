/*
 * Exposes the schema object type PrimaryLocation as one shared ObjectType constant, built once.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `PrimaryLocation`.
class PrimaryLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("PrimaryLocation").build()
  }
}
