/*
 * Holds one shared ObjectType constant that names the schema object type Selfie.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.ObjectType

// GraphQL object type `Selfie`.
class Selfie {
  companion object {
    val type: ObjectType = ObjectType.Builder("Selfie").build()
  }
}
